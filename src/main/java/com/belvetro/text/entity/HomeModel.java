/*
 * Holds records made of an image reference, a title, a second text line and a relative text-file
 * path, and supplies fixed catalogues of them. Each static getter builds a new ArrayList and fills
 * it in source order with constructor calls that use literal strings. Every call therefore returns
 * a fresh list of fresh objects, and nothing is shared between calls or between getters. No getter
 * reads input, so the result depends only on which getter a caller picks. getItemType is a
 * constant and takes no part in building the lists.
 */
package com.belvetro.text.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets instances pass through Java serialization; all four fields are
 * String, which is itself serializable.
 */
public class HomeModel implements Serializable {

    /**
     * Image location. Every shown entry passes an http or https URL, which is kept as a plain
     * string and never parsed or checked here.
     */
    public String img;
    public String title;
    /**
     * Its content differs by list: short labels or an empty string in getData1, always empty in
     * getBrains, and long descriptive text in getData2 and getData3.
     */
    public String title2;
    /**
     * Relative path of a text file. The directory prefix separates the lists: tuwen for getData1
     * and getBrains, gan for getData2, and bai for getData3.
     */
    public String filePath;

    /**
     * Stores each argument as given, with no null or format checks, so a caller may create entries
     * with null fields. The fields are public and mutable, so any holder of an instance can change
     * them later.
     */
    public HomeModel(String img, String title, String title2, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.filePath = filePath;
    }

    /**
     * Returns 0 for every instance whatever its fields hold, so any code that branches on this
     * value always sees the same single type.
     */
    public int getItemType() {
        return 0;
    }

    /**
     * Returns a new empty list, so a caller iterating it sees zero elements and may still add to
     * it.
     */
    public static List<HomeModel> getData() {
        return new ArrayList<>();
    }


    /**
     * Builds ten entries in source order. Entries 4 and 5 repeat the literal values of entries 1
     * and 2 as separate objects, so the list has ten elements but only eight distinct field
     * combinations. Paths also overlap with getBrains: index 8 here and index 0 there both point
     * to tuwen/t1.txt.
     */
    public static List<HomeModel> getData1() {
        List<HomeModel> homeModels = new ArrayList<>();
        //1
        homeModels.add(new HomeModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fgameplus-platform.cdn.bcebos.com%2Fgameplus-platform%2Fupload%2Ffile%2Fsource%2F6f61fe581631d3cf88612e83b9924275.jpg&app=2000&size=f9999,10000&n=0&g=0n&q=70&fmt=jpeg?sec=0&t=0e78e63ccb14160741632bf5f16114fb",
                "我的世界", "4.6W", "tuwen/t4.txt"));
        //2
        homeModels.add(new HomeModel("http://img1.gamedog.cn/2015/07/20/163-150H01431290.jpg",
                "逃脱葡萄园攻略全章节逃出步骤详解", "2.9W", "tuwen/t5.txt"));
        //3
        homeModels.add(new HomeModel("https://p3.itc.cn/images01/20220115/83bef0109c2e4efb849c13be9f48e753.jpeg",
                "密室逃脱17马赛克拼图怎么拼", "", "tuwen/t9.txt"));
        //4
        homeModels.add(new HomeModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fgameplus-platform.cdn.bcebos.com%2Fgameplus-platform%2Fupload%2Ffile%2Fsource%2F6f61fe581631d3cf88612e83b9924275.jpg&app=2000&size=f9999,10000&n=0&g=0n&q=70&fmt=jpeg?sec=0&t=0e78e63ccb14160741632bf5f16114fb",
                "我的世界", "4.6W", "tuwen/t4.txt"));
        //5
        homeModels.add(new HomeModel("http://img1.gamedog.cn/2015/07/20/163-150H01431290.jpg",
                "逃脱葡萄园攻略全章节逃出步骤详解", "2.9W", "tuwen/t5.txt"));
        //6
        homeModels.add(new HomeModel("https://pics2.baidu.com/feed/023b5bb5c9ea15ce3177a2acd4a542f43b87b222.jpeg?token=ffefafb7ab9c7ae56bf5af8fc47114b7",
                "《绝地求生》、《和平精英》等大逃杀游戏通用吃鸡攻略", "6.8W", "tuwen/t6.txt"));
        //7
        homeModels.add(new HomeModel("https://pics0.baidu.com/feed/1b4c510fd9f9d72aa7ba14da31e75a3c369bbb75.png?token=ce4c1d72510095cbf58b3c2fc64fff9f",
                "部落冲突：萌新“速本”攻略，教您怎样打造一个完美的游戏账号！", "6.3W", "tuwen/t7.txt"));
        //8
        homeModels.add(new HomeModel("https://pics3.baidu.com/feed/78310a55b319ebc4b85ff42731df4cfb1f17166d.jpeg?token=cdf475876835a98360e2a3686577a5cd&s=D98BA3557A7A3E929E8549230300F043",
                "王者荣耀新手入门攻略之游戏规则详解", "8.1W", "tuwen/t8.txt"));
        //9
        homeModels.add(new HomeModel("https://pics7.baidu.com/feed/18d8bc3eb13533fab9760c5e5f642e1b40345b3e.jpeg?token=dfb83520d472db360447bd13ba4106f8&s=5C118E54119BE5CE08C07A43030070FE",
                "《图形穿越》小游戏怎么玩？魔性虐心游戏，玩法高分攻略", "5.1W", "tuwen/t1.txt"));
        //10
        homeModels.add(new HomeModel("https://pics7.baidu.com/feed/6609c93d70cf3bc7841bc0646c270aa8cc112acb.png?token=1d10f07632f3e08c128a12b6b3e4e31d",
                "剑网3冰雪盛会全新玩法「速滑挑战」与「冰雪曼舞」攻略", "3.7W", "tuwen/t2.txt"));
        return homeModels;
    }

    /**
     * Builds eight entries whose title2 is always empty. Paths run tuwen/t1.txt to tuwen/t8.txt in
     * order, so list index i maps to file number i + 1; for example, index 3 gives tuwen/t4.txt.
     */
    public static List<HomeModel> getBrains() {
        List<HomeModel> homeModels = new ArrayList<>();
        //1
        homeModels.add(new HomeModel("https://file2.renrendoc.com/fileroot_temp3/2021-6/4/3cb4e2b4-1df7-42f5-ba92-cdbe4f86f39c/3cb4e2b4-1df7-42f5-ba92-cdbe4f86f39c1.gif",
                "经典脑筋急转弯（一）", "", "tuwen/t1.txt"));
        //2
        homeModels.add(new HomeModel("https://img1.baidu.com/it/u=3214179943,424453692&fm=253&fmt=auto&app=138&f=JPEG?w=480&h=315",
                "益智脑筋急转弯（一）", "", "tuwen/t2.txt"));
        //3
        homeModels.add(new HomeModel("https://img1.baidu.com/it/u=3573354947,959162274&fm=253&fmt=auto&app=138&f=JPG?w=500&h=446",
                "经典脑筋急转弯（二）", "", "tuwen/t3.txt"));
        //4
        homeModels.add(new HomeModel("https://img1.baidu.com/it/u=3298940249,1098448715&fm=253&fmt=auto&app=138&f=JPEG?w=639&h=355",
                "益智脑筋急转弯（二）", "", "tuwen/t4.txt"));
        //5
        homeModels.add(new HomeModel("https://img2.baidu.com/it/u=3032607143,2067366551&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500",
                "经典脑筋急转弯（三）", "", "tuwen/t5.txt"));
        //6
        homeModels.add(new HomeModel("https://img2.baidu.com/it/u=82705877,2420397362&fm=253&fmt=auto&app=138&f=PNG?w=764&h=500",
                "益智脑筋急转弯（三）", "", "tuwen/t6.txt"));
        //7
        homeModels.add(new HomeModel("https://img0.baidu.com/it/u=2041298646,4259527998&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500",
                "经典脑筋急转弯（四）", "", "tuwen/t7.txt"));
        //8
        homeModels.add(new HomeModel("https://img1.baidu.com/it/u=588233509,615517426&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=375",
                "益智脑筋急转弯（四）", "", "tuwen/t8.txt"));
        // A plain ArrayList is returned, so changes a caller makes affect only its own copy, and
        // the next call rebuilds all eight entries.
        return homeModels;
    }


    /**
     * Builds six entries under the gan directory. Position does not match the file number: index 0
     * holds gan/t6.txt, and indexes 1 to 5 hold gan/t1.txt to gan/t5.txt.
     */
    public static List<HomeModel> getData2() {
        List<HomeModel> homeModels = new ArrayList<>();
        //1
        homeModels.add(new HomeModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20180907%2Fdc6d2c9a1cc249a397ba1f66ff974da3.jpeg&refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645000896&t=85c8077cbe5d5dd96adf582f0fd5526e",
                "台球基本技巧 台球的基本技巧有：高杆、缩杆、偏枪、跳球等等.. ", "高杆：顾名思义就是击打母球中点上方，使母球击打到目标球后继续向前移动。", "gan/t6.txt"));
        //2
        homeModels.add(new HomeModel("http://5b0988e595225.cdn.sohucs.com/images/20171226/f2b1da56693a4e798223c616b9fe6028.jpeg",
                "打台球的正确姿势及正确的握杆手势。对比一下你的姿势对了吗? ", "手要五指张开平放，关节部分慢慢向上弓起，大拇指要尽力上翘靠近食指，以固定球杆的位置，不易滑边", "gan/t1.txt"));
        //3
        homeModels.add(new HomeModel("https://www.gpbctv.com/uploads/20210519/zip_1621355266x7X5eu.jpg",
                "台球杆法（台球技巧瞄准绝技图）", "由于台球的杆法之间存在着极度复杂的互动关系，因此无法以某种简单的方式进行说明，需要在实际打击需求来演示这些内容。现在我们通过对打击目的或者走位控制目的的约束，来展示台球杆法是如何形成，以及如何进行锻炼和应用。", "gan/t2.txt"));
        //4
        homeModels.add(new HomeModel("http://5b0988e595225.cdn.sohucs.com/images/20170902/c5523553985146a1a4ba1a15221816ba.gif",
                "图文详解台球杆法，希望多加练习 ", "杆法通过母球的各种不同打点及不同的发力方法实现，力度主要取决于球杆击球时的速度。台球杆法有很多，其中基本杆法用的最多，也最重要。各种杆法结合各种力度就可以使母球产生许多种不同的运动状态。", "gan/t3.txt"));
        //5
        homeModels.add(new HomeModel("https://exp-picture.cdn.bcebos.com/90c61d1c99c0affc8342ec9b2372941fbfe4ea18.jpg",
                "台球快速入门：[2]握杆方法与握杆技术", "握杆是学习台球时很容易忽视的部分,握杆直接影响了准度,实际上对于击球准度是非常重要的一环。", "gan/t4.txt"));
        //6
        homeModels.add(new HomeModel("https://pic2.zhimg.com/80/v2-a9298bfda4e6a22b1a5340c4470520f1_720w.jpg",
                "台球怎样架手,怎样持杆,如何运杆[基础篇]", "台球架杆方式是指两手与球杆形成的姿势，这是打好台球很关键的一个环节。前手的架杆前手的架杆也叫“架台”，打台球时如架台稍有浮动，就很难掌握住对主球击点的瞄准。目前世界上有很多种架杆手法，这里只介绍最基本的几种。", "gan/t5.txt"));
        // Each call returns a new six-element list, so edits by one caller are not seen by later
        // calls.
        return homeModels;
    }


    /**
     * Builds six entries under the bai directory with paths bai/t1.txt to bai/t6.txt in order, so
     * index i maps to file number i + 1. Here title2 carries paragraph-length text, and one
     * literal is split across lines by string concatenation.
     */
    public static List<HomeModel> getData3() {
        List<HomeModel> homeModels = new ArrayList<>();
        //1
        homeModels.add(new HomeModel("https://pics5.baidu.com/feed/5d6034a85edf8db11967970f9d73875d574e74ee.png?token=600a4363b6b7da1bcc45d1b15bbf28cd",
                "台球怎么摆？台球的起源？",
                "台球摆法：首先在桌上找到放球点，用三角形框的顶点框住放球点。开球前，目标球呈三角形排列，共5排，每个排球的数量分别为1至5。第一排中的一个球被放置在“球放置点”，8号球位于第三行的中间，而其他目标球随机放置，全色和分色，但它们必须彼此靠近。", "bai/t1.txt"));
        //2
        homeModels.add(new HomeModel("http://d.ifengimg.com/q100/img1.ugc.ifeng.com/newugc/20191204/16/wemedia/44c5e0d786cde1a9c691baed13848e33924ad88b_size80_w600_h446.jpg"
                , "台球如何摆放？", "找到球台上的放置点。大多数球台的靠近底部都有一个白色核心黑色圆圈标记，大约是底角和中袋之间的线的中点。离开球玩家远的台球被放置在放置点。", "bai/t2.txt"));
        //3
        homeModels.add(new HomeModel("https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2021%2F1209%2F3282dc13j00r3t6qk0040c000ku008cc.jpg&thumbnail=650x2147483647&quality=80&type=jpg",
                "台球的规则和摆法有哪些？", "8球比赛使用同一个主球(白色)和1~15日共15个目标球，1~7号球使用全色球，8号使用黑色球，9~15号使用双色球(也称为花式球)。比赛双方根据规则将一个球(全色或花色)定为自己的合法目标球，本方的目标球全部按规则击八袋，然后将8号球放进袋子的一方获胜。如果一方在比赛途中不小心把8号球放进袋里，或者不小心将8号球从台上掉下来，对方就赢了一局。", "bai/t3.txt"));
        //4
        homeModels.add(new HomeModel("https://pics6.baidu.com/feed/b8014a90f603738d77a3e10bd9195659f819ec3e.jpeg?token=988d43fe08bb7a86a4022ef601be8114",
                "台球自由球摆放规则是怎样的？", "中式八球、普尔八球和黑八桌球采用相同的规则，都是国家台球规则。", "bai/t4.txt"));
        //5
        homeModels.add(new HomeModel("https://exp-picture.cdn.bcebos.com/e57a258602214f57ebd6780c732064fb970b73db.jpg?x-bce-process=image%2Fresize%2Cm_lfit%2Cw_500%2Climit_1%2Fformat%2Cf_jpg%2Fquality%2Cq_80",
                "如何摆放台球", "你想要打台球吗？正确地摆放台球是游戏顺利进行的前提，并且让你在游戏开始时有掌控全局的感觉。", "bai/t5.txt"));
        //6
        homeModels.add(new HomeModel("https://iknow-pic.cdn.bcebos.com/c83d70cf3bc79f3d0ac2103bb4a1cd11728b299e?x-bce-process%3Dimage%2Fresize%2Cm_lfit%2Cw_600%2Ch_800%2Climit_1%2Fquality%2Cq_85%2Fformat%2Cf_jpg",
                "台球怎么摆球图解", "台球摆球的具体步骤如下", "bai/t6.txt"));
        // As with the other getters, the list and its HomeModel objects are created anew on every
        // call, so callers can mutate them without affecting one another.
        return homeModels;
    }
}
