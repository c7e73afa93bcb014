/*
 * Holds one riddle entry as a LitePal-persistable, Serializable record, and supplies two fixed
 * in-memory riddle sets built through the two-argument constructor. Each built entry sets only
 * explanation, which carries the clue text with its hint in parentheses, and title, which carries
 * the answer. pinyin, abbreviation, img, example and derivation stay null in these entries. Both
 * factory methods build a new ArrayList on every call, so a caller may modify the returned list
 * without affecting later calls.
 */
package com.belvetro.text.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class idiommodel  extends LitePalSupport implements Serializable {

    public long id;

    public String pinyin;
    public String abbreviation;
    public String explanation;
    public String img;
    public String example;
    public String derivation;
    public String title;
    /**
     * The no-argument constructor leaves every field at its default: null strings and id 0.
     */
    public idiommodel() {
    }
    /**
     * The parameter order is (explanation, title), so the clue comes first and the answer second.
     * For example, ("神曲 （打一成语）：", "不同凡响") sets title to "不同凡响".
     */
    public idiommodel(String explanation, String title) {
        this.title = title;
        this.explanation = explanation;
    }

    /**
     * Returns 18 riddles whose answers are four-character idioms. The order is fixed, so a list
     * index picks the same riddle on every call.
     */
    public static List<idiommodel>  getlistmy(){
        List<idiommodel> list = new ArrayList<>();
        list.add(new idiommodel("秀才貌似不庄重 （打一成语)","文人相轻"));
        list.add(new idiommodel("精卫泄恨 （打成语一）：","石沉大海"));
        list.add(new idiommodel("快乐的骑兵 （打成语一）：","人欢马叫"));
        list.add(new idiommodel("无法想无法说 （打一成语）：","不可思议"));
        list.add(new idiommodel("西装革履，领带系偏。 （打一成语）：","歪打正着"));
        list.add(new idiommodel("丈人但安坐 （打一成语）：","稳如泰山"));
        list.add(new idiommodel("专业电影配音 （打一成语）：","只言片语"));
        list.add(new idiommodel("私自离岗，多天未回 （打一成语）：","旷日持久"));
        list.add(new idiommodel("地狱之门 （打成语一）：","出生入死"));
        list.add(new idiommodel("电锯伐树 （打成语一）：","当机立断"));
        list.add(new idiommodel("注意两侧 （打成语一）：","小心翼翼"));
        list.add(new idiommodel("出生在东京 （打成语一）：","一日之长"));
        list.add(new idiommodel("足球门 （打一成语）：","网开一面"));
        list.add(new idiommodel("神曲 （打一成语）：","不同凡响"));
        list.add(new idiommodel("河心桥墩 （打一成语）：","中流砥柱"));
        list.add(new idiommodel("湖心松柏半枯绝 （打一成语）：","古香古色"));
        list.add(new idiommodel("搭空车 （打一成语）：","乘虚而入"));
        list.add(new idiommodel("夜归 （打一成语）：","来路不明"));
        return list;
    }

    /**
     * Returns 18 riddles in a fixed order whose answers are single characters. For example, the
     * first entry's title is "少".
     */
    public static List<idiommodel>  getlistzm(){
        List<idiommodel> list = new ArrayList<>();
        list.add(new idiommodel("许配千金皆称妙 （打一字）：","少"));
        list.add(new idiommodel("后村淹得水电断 （打一字）：","夺"));
        list.add(new idiommodel("十五天（打一字）：","胖"));
        list.add(new idiommodel("我没有他有，天没有地有 （打一字）：","也"));
        list.add(new idiommodel("二人手拉手，钢丝绳上走 （打字一）：","丛"));
        list.add(new idiommodel("千里之行始足下 （打字一）：","踵"));
        list.add(new idiommodel("大火烧到耳朵边 （打字一）：","耿"));
        list.add(new idiommodel("未移一笔保原状 （打字一）：","本"));
        list.add(new idiommodel("正字少一横，不作止字猜。 （打字一）：","步"));
        list.add(new idiommodel("二山在一道，猜出便错了。 （打字一）：","击"));
        list.add(new idiommodel("一来就是十天 （打字一）：","句"));
        list.add(new idiommodel("左手拿丸子 （打一字）：","执"));
        list.add(new idiommodel("除去一半添一半 （打一字）：","涂"));
        list.add(new idiommodel("上下调查无此人 （打一字）：","旱"));
        list.add(new idiommodel("吃一半拿一半 （打一字）：","哈"));
        list.add(new idiommodel("人在异乡结同心 （打一字）：","给"));
        list.add(new idiommodel("一直向前莫后退 （打一字）：","借"));
        list.add(new idiommodel("酒后有错定罚款 （打一字）：","醋"));
        return list;
    }
}
