/*
 * Holds one puzzle level and builds the fixed level lists. Each level has a title label, an image
 * URL, a character in word and a look-alike partner in similar. getWord and getZc each build a new
 * ArrayList of hard-coded entries, ordered by their level labels. Instances pass between Android
 * components as Parcelables. writeToParcel writes the four strings, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Both sides of that round trip must
 * keep the same sequence of fields.
 */
package com.belvetro.text.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WordModel implements Parcelable {
    /**
     * Display label of the level. Labels from getZc have a middle dot on each side, and labels
     * from getWord do not, so the two lists can be told apart by title.
     */
    public String title;
    /**
     * Full image URL kept as a plain string; nothing in this class loads, checks or normalises it.
     */
    public String img;
    /**
     * The character the level is built around; in every shown entry it is a single character.
     */
    public String word;
    /**
     * Partner character shown next to word. It is a visually close character, such as the other
     * half of a pair that is easy to confuse.
     */
    public String similar;
    /**
     * No constructor here assigns this, so it stays null until a caller sets the public field.
     */
    public List<WordZC> mWordZCS;


    /**
     * Leaves every field null, for callers that fill the public fields one by one.
     */
    public WordModel() {

    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them: title, img, word, similar.
     * If two reads were swapped, the image URL could land in word with no error raised.
     */
    protected WordModel(Parcel in) {
        title = in.readString();
        img = in.readString();
        word = in.readString();
        similar = in.readString();
    }

    /**
     * Stores the four strings as given, with no null or format checks; this is the form every list
     * entry below uses.
     */
    public WordModel(String title, String img, String word, String similar) {
        this.title = title;
        this.img = img;
        this.word = word;
        this.similar = similar;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and typed arrays
     * when unparcelling.
     */
    public static final Creator<WordModel> CREATOR = new Creator<WordModel>() {
        @Override
        public WordModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so the read order is defined in one place
            // only.
            return new WordModel(in);
        }

        @Override
        public WordModel[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills the slots
            // afterwards.
            return new WordModel[size];
        }
    };


    /**
     * Builds a fresh list of 24 levels on every call, so one caller changing its list never
     * affects another. Titles run in order, so index i holds level i+1; for example, index 2 is
     * the third level. Some pairs recur with their roles swapped: the eighth level has word and
     * similar the other way round from the twelfth.
     */
    public static List<WordModel> getWord() {
        List<WordModel> wordModels = new ArrayList<>();
        wordModels.add(new WordModel("第一关", "https://p0.itc.cn/q_70/images01/20210421/3d846dc23168489996da2818158349ae.jpeg", "祖", "\u8893"));
        wordModels.add(new WordModel("第二关", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fss2.meipian.me%2Fusers%2F53731109%2F87af5f62dc3f4ad58f03f238ee933362.jpg%3Fmeipian-raw%2Fbucket%2Fivwen%2Fkey%2FdXNlcnMvNTM3MzExMDkvODdhZjVmNjJkYzNmNGFkNThmMDNmMjM4ZWU5MzMzNjIuanBn%2Fsign%2F659acde0acded03775682de1227ec37a.jpg&refer=http%3A%2F%2Fss2.meipian.me&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1715481274&t=a1c95488289561388b2862de6d79d9cf", "亳", "毫"));
        wordModels.add(new WordModel("第三关", "https://img.88tph.com/p1/production/20180121/12476550.jpg", "拔", "拨"));
        wordModels.add(new WordModel("第四关", "https://images.669pic.com/element_min_new_pic/43/82/29/71/bcd6b9dad20a463d82ffb6dde1960386.png", "\u7952", "\u8891"));
        wordModels.add(new WordModel("第五关", "https://img1.baidu.com/it/u=4026275966,4195006889&fm=253&fmt=auto&app=138&f=JPEG?w=610&h=457", "\u8299", "\u82ba"));
        wordModels.add(new WordModel("第六关", "https://n.sinaimg.cn/sinacn/w500h422/20180312/85ed-fyscsmu5255653.jpg", "毳", "\u63b1"));
        wordModels.add(new WordModel("第七关", "https://img1.baidu.com/it/u=2083894856,1922223125&fm=253&fmt=auto&app=120&f=JPEG?w=269&h=347", "吴", "昊"));
        wordModels.add(new WordModel("第八关", "https://img1.baidu.com/it/u=53352709,712668000&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "壸", "壶"));
        wordModels.add(new WordModel("第九关", "https://img0.baidu.com/it/u=3721273207,2869573461&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "\u4e10", "\u4e0f"));
        wordModels.add(new WordModel("第十关", "https://img1.baidu.com/it/u=2440253950,3362041530&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=533", "赢", "嬴"));
        wordModels.add(new WordModel("第十一关", "https://img0.baidu.com/it/u=2797242426,2121570499&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "银", "锒"));
        wordModels.add(new WordModel("第十二关", "https://bpic.51yuansu.com/pic3/cover/00/87/32/58db00e84c3bd_610.jpg", "壶", "壸"));
        wordModels.add(new WordModel("第十三关", "https://img0.baidu.com/it/u=4217461931,582665662&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=532", "\u7947", "\u8879"));
        wordModels.add(new WordModel("第十四关", "https://img2.baidu.com/it/u=2335714570,2084821715&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=521", "\u579a", "\u58f5"));
        wordModels.add(new WordModel("第十五关", "https://img2.baidu.com/it/u=294559462,2610572263&fm=253&fmt=auto&app=138&f=JPEG?w=755&h=500", "市", "\u5dff"));
        wordModels.add(new WordModel("第十六关", "https://img0.baidu.com/it/u=1828362364,2254730853&fm=253&fmt=auto&app=120&f=JPEG?w=400&h=400", "姬", "姫"));
        wordModels.add(new WordModel("第十七关", "https://img1.baidu.com/it/u=17707628,3128839803&fm=253&fmt=auto&app=120&f=JPEG?w=380&h=380", "\u5a32", "锅"));
        wordModels.add(new WordModel("第十八关", "https://img2.baidu.com/it/u=1261044159,2904473645&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=453", "拣", "炼"));
        wordModels.add(new WordModel("第十九关", "https://img1.baidu.com/it/u=2095563924,643401957&fm=253&fmt=auto&app=138&f=JPEG?w=570&h=380", "雎", "睢"));
        wordModels.add(new WordModel("第二十关", "https://img0.baidu.com/it/u=3994175325,578543760&fm=253&fmt=auto&app=138&f=JPEG?w=300&h=300", "\u58f8", "壶"));
        wordModels.add(new WordModel("第二十一关", "https://img2.baidu.com/it/u=330472836,121167637&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400", "汆", "氽"));
        wordModels.add(new WordModel("第二十二关", "https://img1.baidu.com/it/u=3502100230,344078811&fm=253&fmt=auto&app=120&f=JPEG?w=501&h=500", "\u5875", "麈"));
        wordModels.add(new WordModel("第二十三关", "https://bpic.51yuansu.com/pic3/cover/03/40/56/5b97334dd48a1_610.jpg?x-oss-process=image/resize,h_800,m_lfit/sharpen,100", "\u859c", "薛"));
        wordModels.add(new WordModel("第二十四关", "https://img2.baidu.com/it/u=2928395005,3703458073&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380", "鹜", "骛"));
        // The caller owns this ArrayList outright and may sort, trim or extend it.
        return wordModels;
    }

    /**
     * Builds a fresh list of 40 levels on each call, in the same way as getWord. Many pairs also
     * appear in getWord, usually under a different level number. Within this list the fourth and
     * ninth levels hold the identical pair, so looking a level up by word does not find a unique
     * entry.
     */
    public static List<WordModel> getZc() {
        List<WordModel> wordModels = new ArrayList<>();
        // Entry order sets the play order: the first add becomes index 0, and its title labels it
        // the first level.
        wordModels.add(new WordModel("·第一关·", "https://e3f49eaa46b57.cdn.sohucs.com//group3/M04/19/40/MTAuMTguMTcuMTkx/6_168d295d7f3g1SysCutcloudSrcimag_111286342_7_0b.jpg", "茶", "荼"));
        wordModels.add(new WordModel("·第二关·", "https://img2.baidu.com/it/u=2442253068,658310781&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=338", "佘", "余"));
        wordModels.add(new WordModel("·第三关·", "https://img0.baidu.com/it/u=2016385223,2687502265&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=625", "\u5b51", "\u5b53"));
        wordModels.add(new WordModel("·第四关·", "https://pics3.baidu.com/feed/9825bc315c6034a85b3a23f027dcb45c0823763b.jpeg?token=97407bbb7bba7418fc822fcab40bfff3", "壸", "壶"));
        wordModels.add(new WordModel("·第五关·", "https://vimg.ws.126.net/snapshot/20181003/GDJIf995a_cover.jpg", "\u5df1", "已"));
        wordModels.add(new WordModel("·第六关·", "https://img0.pconline.com.cn/pconline/1609/05/8332781_50_thumb.jpg", "\u6c68", "\u6c69"));
        wordModels.add(new WordModel("·第七关·", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fss2.meipian.me%2Fusers%2F6734444%2Fd0011bf07e1643f0933b6406a768f445.jpg%3Fmeipian-raw%2Fbucket%2Fivwen%2Fkey%2FdXNlcnMvNjczNDQ0NC9kMDAxMWJmMDdlMTY0M2YwOTMzYjY0MDZhNzY4ZjQ0NS5qcGc%3D%2Fsign%2Fad1554c76e6d06cf485a4d6bfb5bba30.jpg&refer=http%3A%2F%2Fss2.meipian.me&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1691899551&t=4bb1fc16c8eb45c4ab4a923b7ef570a6", "\u859c", "\u859b"));
        wordModels.add(new WordModel("·第八关·", "https://img2.baidu.com/it/u=3737922894,2195375986&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "片", "爿"));
        wordModels.add(new WordModel("·第九关·", "https://cdn01.happyjuzi.com/content/201603/30/56fb57d652eec.jpg%21ac1", "壸", "壶"));
        wordModels.add(new WordModel("·第十关·", "https://n.sinaimg.cn/sinakd20122/396/w1080h916/20210201/b1f3-kiksqxh7340557.jpg", "于", "干"));
        wordModels.add(new WordModel("·第十一关·", "https://n.sinaimg.cn/sinacn20191228ac/282/w550h532/20191228/f358-imfiehr0291095.jpg", "\u4e10", "\u4e0f"));
        wordModels.add(new WordModel("·第十二关·", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F202003%2F17%2F20200317073407_ysiri.thumb.400_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1691899597&t=fd3308c85ba339e8231c8a8bf8767343", "币", "帀"));
        wordModels.add(new WordModel("·第十三关·", "https://n.sinaimg.cn/sports/transform/20160512/jhVp-fxrytex7603705.jpg", "赢", "嬴"));
        wordModels.add(new WordModel("·第十四关·", "https://n.sinaimg.cn/sinacn00/233/w600h433/20180322/8825-fyskeue4509818.jpg", "也", "乜"));
        wordModels.add(new WordModel("·第十五关·", "https://nimg.ws.126.net/?url=https://dingyue.ws.126.net/TazBjoQusiGcLyk=3PLpywgWqrVDYnkJ8tmaX20OoUHhq1538627331054compressflag.jpg&thumbnail=650x2147483647&quality=80&type=jpg", "银", "锒"));
        wordModels.add(new WordModel("·第十六关·", "https://img1.baidu.com/it/u=1164105500,843722883&fm=253&fmt=auto&app=138&f=JPEG?w=518&h=500", "汆", "氽"));
        wordModels.add(new WordModel("·第十七关·", "https://n.sinaimg.cn/sinacn17/355/w600h555/20180628/e264-heqpwqy2698787.jpg", "\u5875", "麈"));
        wordModels.add(new WordModel("·第十八关·", "https://img0.baidu.com/it/u=1111032374,2949829898&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "壶", "壸"));
        wordModels.add(new WordModel("·第十九关·", "https://5b0988e595225.cdn.sohucs.com/images/20191029/b1944becb56b43c6b685d1ee7520ccf3.jpeg", "\u7947", "\u8879"));
        wordModels.add(new WordModel("·第二十关·", "https://pics3.baidu.com/feed/a044ad345982b2b7699acc617ce162e877099be6.jpeg?token=49513f43422a9a7ec7efcc0b23ac3c14", "\u579a", "\u58f5"));
        wordModels.add(new WordModel("·第二十一关·", "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F4cq5MfeN8aNggEJPVgSndHZA0zF81bGJSj2JAn7F9YYii1505210838433compressflag.jpg&thumbnail=660x2147483647&quality=80&type=jpg", "市", "\u5dff"));
        wordModels.add(new WordModel("·第二十二关·", "https://n.sinaimg.cn/sinacn/w600h579/20180206/43ab-fyrhcqz1778788.jpg", "姬", "姫"));
        wordModels.add(new WordModel("·第二十三关·", "https://img2.baidu.com/it/u=2193725534,811033428&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500", "夏", "复"));
        wordModels.add(new WordModel("·第二十四关·", "https://img1.baidu.com/it/u=55525417,714224106&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=375", "东", "车"));
        wordModels.add(new WordModel("·第二十五关·", "https://p8.itc.cn/images03/20200517/a02a8b7ee67d49a6a8986254deabebe7.jpeg", "钩", "钓"));
        wordModels.add(new WordModel("·第二十六关·", "https://img.mp.itc.cn/q_70,c_zoom,w_640/upload/20170530/191cc1afb35f4d03a3d65023a1b7e34f_th.jpg", "免", "兔"));
        wordModels.add(new WordModel("·第二十七关·", "https://n.sinaimg.cn/sinacn20200206s/319/w640h479/20200206/1f2d-inzcrxt1096253.jpg", "冶", "治"));
        wordModels.add(new WordModel("·第二十八关·", "https://cdn01.happyjuzi.com/news/201610/07/57f79ab09574b.jpg", "\u5a32", "锅"));
        wordModels.add(new WordModel("·第二十九关·", "https://nimg.ws.126.net/?url=https://dingyue.ws.126.net/4TB0wkNuuQ8NdfjEzmAPWUo8g5jmzd13IhtUU8z5Qqimh1536222628872compressflag.jpeg&thumbnail=650x2147483647&quality=80&type=jpg", "拣", "炼"));
        wordModels.add(new WordModel("·第三十关·", "https://img.99danji.com/uploadfile/2021/0220/20210220014108766.jpg", "雎", "睢"));
        wordModels.add(new WordModel("·第三十一关·", "https://p4.itc.cn/q_70/images03/20210109/eda172cb0ea34a228898d70bbe563528.png", "鹜", "骛"));
        wordModels.add(new WordModel("·第三十二关·", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fcbu01.alicdn.com%2Fimg%2Fibank%2F2016%2F428%2F904%2F3666409824_1979598738.jpg&refer=http%3A%2F%2Fcbu01.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1691908833&t=c352f093f35cf049e27295704cb277b4", "妹", "\u59ba"));
        wordModels.add(new WordModel("·第三十三关·", "https://img2.baidu.com/it/u=334314834,955013950&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=300", "祖", "\u8893"));
        wordModels.add(new WordModel("·第三十四关·", "https://5b0988e595225.cdn.sohucs.com/images/20180627/0102b05a39734575827f9d7ab8d3896c.jpeg", "亳", "毫"));
        wordModels.add(new WordModel("·第三十五关·", "https://img1.baidu.com/it/u=1346926767,2807941020&fm=253&fmt=auto&app=138&f=PNG?w=600&h=300", "拔", "拨"));
        wordModels.add(new WordModel("·第三十六关·", "https://5b0988e595225.cdn.sohucs.com/images/20180822/51e2be62f396462495104ddd72f6b5f3.jpeg", "\u7952", "\u8891"));
        wordModels.add(new WordModel("·第三十七关·", "https://inews.gtimg.com/newsapp_bt/0/12693020438/641", "夂", "夊"));
        wordModels.add(new WordModel("·第三十八关·", "https://pics5.baidu.com/feed/8718367adab44aede7add0a340077f07a08bfbbd.jpeg?token=295adbb0c2c59ea7212797e367e5053a", "\u8299", "\u82ba"));
        wordModels.add(new WordModel("·第三十九关·", "https://n.sinaimg.cn/sinacn/w500h422/20180312/85ed-fyscsmu5255653.jpg", "毳", "\u63b1"));
        wordModels.add(new WordModel("·第四十关·", "https://img2.baidu.com/it/u=3087352302,420141260&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "吴", "昊"));

        // Index i again holds level i+1; for example, index 39 is the fortieth and last level.
        return wordModels;


    }

    @Override
    public int describeContents() {
        // Zero means no special objects such as file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order title, img, word, similar is what the Parcel constructor expects to read
        // back. Changing it on one side without the other shifts every later field by one
        // position.
        parcel.writeString(title);
        parcel.writeString(img);
        parcel.writeString(word);
        parcel.writeString(similar);

    }
}
