/*
 * Supplies static pinyin teaching data and quiz helpers: a fixed list of common characters, a map
 * from plain vowels to their four tone-marked forms, a reader for text assets, and three lists of
 * initials, finals and whole-read syllables, each entry pairing pinyin text with an image
 * resource. The three lists are class-wide caches, filled on the first call to their getter and
 * handed back as the same instances afterwards. buildShuffledChoices mixes an answer with repeated
 * distractors and reports where the answer landed after shuffling.
 */
package com.belvetro.text.pinyin;

import com.belvetro.text.App;
import com.belvetro.text.entity.PinyinModel;
import com.belvetro.text.entity.WordData;
import com.belvetro.text.entity.WordZC;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import zhaoyizhao.zxs.dabao.R;

public class PinyinData {
    /**
     * Cache shared by every caller, filled once by getInitials; since the getter returns this list
     * itself, anything a caller adds or removes stays for later calls. The next two fields work
     * the same way with getFinals and getWholeSyllables.
     */
    private static final ArrayList<PinyinModel> initials = new ArrayList<>();
    private static final ArrayList<PinyinModel> finals = new ArrayList<>();
    private static final ArrayList<PinyinModel> wholeSyllables = new ArrayList<>();

    public static List<String> getCommonCharacters() {
        // The characters are joined by hyphens so that splitting on "-" yields one
        // single-character string per entry, in the order written.
        String[] str = "汉-一-的-是-在-不-了-有-和-人-这-中-大-为-上-个-国-我-以-要-他-时-来-用-们-生-到-作-地-于-出-就-分-对-成-会-可-主-发-年-动-同-工-也-能-下-过-子-说-产-种-面-而-方-后-多-定-行-学-法-所-民-得-经-十-三-之-进-着-等-部-度-家-电-力-里-如-水-化-高-自-二-理-起-小-物-现-实-加-量-都-两-体-制-机-当-使-点-从-业-本-去-把-性-好-应-开-它-合-还-因-由-其-些-然-前-外-天-政-四-日-那-社-义-事-平-形-相-全-表-间-样-与-关-各-重-新-线-内-数-正-心-反-你-明-看-原-又-么-利-比-或-但-质-气-第-向-道-命-此-变-条-只-没-结-解-问-意-建-月-公-无-系-军-很-情-者-最-立-代-想-已-通-并-提-直-题-党-程-展-五-果-料-象-员-革-位-入-常-文-总-次-品-式-活-设-及-管-特-件-长-求-老-头-基-资-边-流-路-级-少-图-山-统-接-知-较-将-组-见-计-别-她-手-角-期-根-论-运-农-指-几-九-区-强-放-决-西-被-干-做-必-战-先-回-则-任-取-据-处-队-南-给-色-光-门-即-保-治-北-造-百-规-热-领-七-海-口-东-导-器-压-志-世-金-增-争-济-阶-油-思-术-极-交-受-联-什-认-六-共-权-收-证-改-清-己-美-再-采-转-更-单-风-切-打-白-教-速-花-带-安-场-身-车-例-真-务-具-万-每-目-至-达-走-积-示-议-声-报-斗-完-类-八-离-华-名-确-才-科-张-信-马-节-话-米-整-空-元-况-今-集-温-传-土-许-步-群-广-石-记-需-段-研-界-拉-林-律-叫-且-究-观-越-织-装-影-算-低-持-音-众-书-布-复-容-儿-须-际-商-非-验-连-断-深-难-近-矿-千-周-委-素-技-备-半-办-青-省-列-习-响-约-支-般-史-感-劳-便-团-往-酸-历-市-克-何-除-消-构-府-称-太-准-精-值-号-率-族-维-划-选-标-写-存-候-毛-亲-快-效-斯-院-查-江-型-眼-王-按-格-养-易-置-派-层-片-始-却-专-状-育-厂-京-识-适-属-圆-包-火-住-调-满-县-局-照-参-红-细-引-听-该-铁-价-严-龙-飞"
                .split("-");
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException; a fresh array and list are built on every
        // call.
        return Arrays.asList(str);
    }

    /**
     * A new map is built on each call, keyed by the bare vowel; each array lists the marked forms
     * from first to fourth tone, so map.get("a")[2] is "ǎ", the third tone. There is no key for ü,
     * so a lookup for it returns null.
     */
    public static HashMap<String,String[]> getToneMarks() {
        HashMap<String,String[]> map = new HashMap<>();
        String[] aTones = {"ā", "á", "ǎ", "à"};
        String[] oTones = {"ō", "ó", "ǒ","ò"};
        String[] eTones = {"ē", "é", "ě","è"};
        String[] uTones = {"ū", "ú", "ǔ","ù"};
        String[] iTones = {"ī", "í", "ǐ", "ì"};
        String[] vowels = {"a", "o", "e", "u", "i"};
        map.put(vowels[0],aTones);
        map.put(vowels[1],oTones);
        map.put(vowels[2],eTones);
        map.put(vowels[3],uTones);
        map.put(vowels[4],iTones);
        return map;
    }

    /**
     * Opens the asset through the application context and concatenates every line; readLine drops
     * line terminators, so a file holding "ab" and "cd" on two lines comes back as "abcd". Any
     * exception, such as a missing file, is only printed, and whatever text was appended before it
     * is returned, which is nothing when the open itself fails.
     */
    public static String readAsset(String fileName) {
        StringBuffer content = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while((line = bufReader.readLine()) != null)
                content.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    public static ArrayList<PinyinModel> getFinals() {
        // Filled only while the cache is empty; each entry's text holds the four tone forms
        // separated by commas in tone order, for example "ā,á,ǎ,à" for a.
        if (finals.isEmpty()){
            finals.add(new PinyinModel("ā,á,ǎ,à", R.mipmap.ic_pinyin_a));
            finals.add(new PinyinModel("ō,ó,ǒ,ò", R.mipmap.ic_pinyin_o));
            finals.add(new PinyinModel("ē,é,ě,è", R.mipmap.ic_pinyin_e));
            finals.add(new PinyinModel("ī,í,ǐ,ì", R.mipmap.ic_pinyin_i));
            finals.add(new PinyinModel("ū,ú,ǔ,ù", R.mipmap.ic_pinyin_u));
            finals.add(new PinyinModel("ǖ,ǘ,ǚ,ǜ", R.mipmap.ic_pinyin_v));
            finals.add(new PinyinModel("āi,ái,ǎi,ài", R.mipmap.ic_pinyin_ai));
            finals.add(new PinyinModel("ēi,éi,ěi,èi", R.mipmap.ic_pinyin_ei));
            finals.add(new PinyinModel("uī,uí,uǐ,uì", R.mipmap.ic_pinyin_ui));
            finals.add(new PinyinModel("āo,áo,ǎo,ào", R.mipmap.ic_pinyin_ao));
            finals.add(new PinyinModel("ōu,óu,ǒu,òu", R.mipmap.ic_pinyin_ou));
            finals.add(new PinyinModel("iū,iú,iǔ,iù", R.mipmap.ic_pinyin_iu));
            finals.add(new PinyinModel("iē,ié,iě,iè", R.mipmap.ic_pinyin_ie));
            finals.add(new PinyinModel("üē,üé,üě,üè", R.mipmap.ic_pinyin_ve));
            finals.add(new PinyinModel("ēr,ér,ěr,èr", R.mipmap.ic_pinyin_er));
            finals.add(new PinyinModel("ān,án,ǎn,àn", R.mipmap.ic_pinyin_an));
            finals.add(new PinyinModel("ēn,én,ěn,èn", R.mipmap.ic_pinyin_en));
            finals.add(new PinyinModel("īn,ín,ǐn,ìn", R.mipmap.ic_pinyin_in));
            finals.add(new PinyinModel("ūn,ún,ǔn,ùn", R.mipmap.ic_pinyin_un));
            finals.add(new PinyinModel("ǖn,ǘn,ǚn,ǜn", R.mipmap.ic_pinyin_vn));
            // These four entries are written as escapes in which U+0261 is the Latin script small
            // g, not ASCII g, so exact string comparisons against the same syllables spelled with
            // a plain g do not match.
            finals.add(new PinyinModel("\u0101n\u0261,\u00e1n\u0261,\u01cen\u0261,\u00e0n\u0261", R.mipmap.ic_pinyin_ang));
            finals.add(new PinyinModel("\u0113n\u0261,\u00e9n\u0261,\u011bn\u0261,\u00e8n\u0261", R.mipmap.ic_pinyin_eng));
            finals.add(new PinyinModel("\u012bn\u0261,\u00edn\u0261,\u01d0n\u0261,\u00ecn\u0261", R.mipmap.ic_pinyin_ing));
            finals.add(new PinyinModel("\u014dn\u0261,\u00f3n\u0261,\u01d2n\u0261,\u00f2n\u0261", R.mipmap.ic_pinyin_ong));
        }
        return finals;
    }

    public static ArrayList<PinyinModel> getInitials() {
        // Unlike the other two lists, each of the 23 initials carries a single toneless form, with
        // no commas in its text.
        if (initials.isEmpty()){
            initials.add(new PinyinModel("b", R.mipmap.ic_pinyin_b));
            initials.add(new PinyinModel("p", R.mipmap.ic_pinyin_p));
            initials.add(new PinyinModel("m", R.mipmap.ic_pinyin_m));
            initials.add(new PinyinModel("f", R.mipmap.ic_pinyin_f));
            initials.add(new PinyinModel("d", R.mipmap.ic_pinyin_d));
            initials.add(new PinyinModel("t", R.mipmap.ic_pinyin_t));
            initials.add(new PinyinModel("n", R.mipmap.ic_pinyin_n));
            initials.add(new PinyinModel("l", R.mipmap.ic_pinyin_l));
            initials.add(new PinyinModel("g", R.mipmap.ic_pinyin_g));
            initials.add(new PinyinModel("k", R.mipmap.ic_pinyin_k));
            initials.add(new PinyinModel("h", R.mipmap.ic_pinyin_h));
            initials.add(new PinyinModel("j", R.mipmap.ic_pinyin_j));
            initials.add(new PinyinModel("q", R.mipmap.ic_pinyin_q));
            initials.add(new PinyinModel("x", R.mipmap.ic_pinyin_x));
            initials.add(new PinyinModel("zh", R.mipmap.ic_pinyin_zh));
            initials.add(new PinyinModel("ch", R.mipmap.ic_pinyin_ch));
            initials.add(new PinyinModel("sh", R.mipmap.ic_pinyin_sh));
            initials.add(new PinyinModel("r", R.mipmap.ic_pinyin_r));
            initials.add(new PinyinModel("z", R.mipmap.ic_pinyin_z));
            initials.add(new PinyinModel("c", R.mipmap.ic_pinyin_c));
            initials.add(new PinyinModel("s", R.mipmap.ic_pinyin_s));
            initials.add(new PinyinModel("y", R.mipmap.ic_pinyin_y));
            initials.add(new PinyinModel("w", R.mipmap.ic_pinyin_w));
        }
        return initials;
    }

    /**
     * 整体认读音节
     */
    public static ArrayList<PinyinModel> getWholeSyllables() {
        // Holds 16 syllables: seven built on zh, ch, sh, r, z, c and s, then nine beginning with y
        // or w.
        if (wholeSyllables.isEmpty()){
            wholeSyllables.add(new PinyinModel("zhī,zhí,zhǐ,zhì", R.mipmap.ic_pinyin_zhi)); //之直指至
            wholeSyllables.add(new PinyinModel("chī,chí,chǐ,chì", R.mipmap.ic_pinyin_chi)); //吃持耻翅
            wholeSyllables.add(new PinyinModel("shī,shí,shǐ,shì", R.mipmap.ic_pinyin_shi)); //十识史是
            wholeSyllables.add(new PinyinModel("rī,rí,rǐ,rì", R.mipmap.ic_pinyin_ri)); //日
            wholeSyllables.add(new PinyinModel("zī,zí,zǐ,zì", R.mipmap.ic_pinyin_zi)); //资子自字
            wholeSyllables.add(new PinyinModel("cī,cí,cǐ,cì", R.mipmap.ic_pinyin_ci)); //词此次
            wholeSyllables.add(new PinyinModel("sī,sí,sǐ,sì", R.mipmap.ic_pinyin_si)); //思四死寺

            wholeSyllables.add(new PinyinModel("yī,yí,yǐ,yì", R.mipmap.ic_pinyin_yi)); //一已以意
            wholeSyllables.add(new PinyinModel("wū,wú,wǔ,wù", R.mipmap.ic_pinyin_wu)); //五无物雾
            wholeSyllables.add(new PinyinModel("yū,yú,yǔ,yù", R.mipmap.ic_pinyin_yu)); //于鱼语育
            wholeSyllables.add(new PinyinModel("yē,yé,yě,yè", R.mipmap.ic_pinyin_ye)); //也爷野叶
            wholeSyllables.add(new PinyinModel("yuē,yué,yuě,yuè", R.mipmap.ic_pinyin_yue)); //月越
            wholeSyllables.add(new PinyinModel("yīn,yín,yǐn,yìn", R.mipmap.ic_pinyin_yin)); //因音引印
            wholeSyllables.add(new PinyinModel("yūn,yún,yǔn,yùn", R.mipmap.ic_pinyin_yun)); //匀云允运
            wholeSyllables.add(new PinyinModel("yuān,yuán,yuǎn,yuàn", R.mipmap.ic_pinyin_yuan)); //元远园院
            // Escaped like the nasal finals: U+0079 is y and U+0261 the script g.
            wholeSyllables.add(new PinyinModel("\u0079\u012bn\u0261,\u0079\u00edn\u0261,\u0079\u01d0n\u0261,\u0079\u00ecn\u0261", R.mipmap.ic_pinyin_ying)); //应英营影
        }
        return wholeSyllables;
    }

    /**
     * 将答案与若干个干扰选项组合，乱序后返回
     * @param answer 答案
     * @param distractor 干扰选项
     * @param maxCount 干扰选项的个数
     * @return 选项列表及答案所在位置
     */
    public static WordData buildShuffledChoices(String answer, String distractor,int maxCount) {
        List<WordZC> list = new ArrayList<>();

        // Every distractor entry wraps the same string, so the list holds maxCount + 1 items; for
        // ("猫", "狗", 2) it holds two "狗" entries and one "猫". A zero or negative maxCount skips
        // the loop and leaves only the answer, at index 0.
        for (int i = 0; i < maxCount; i++) {
            list.add(new WordZC(distractor));
        }
        WordZC answerChoice = new WordZC(answer);
        list.add(answerChoice);

        // Shuffles with the default random source, so the answer's position varies between calls;
        // with maxCount 3 the index can be anywhere from 0 to 3.
        Collections.shuffle(list);

        // indexOf relies on WordZC.equals and returns the first element equal to answerChoice.
        int index = list.indexOf(answerChoice);

        return new WordData(index, list);
    }


}
