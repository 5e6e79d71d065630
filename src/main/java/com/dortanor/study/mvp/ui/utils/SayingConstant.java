/*
 * Returns a random motivational saying for one of five cities, chosen by an integer city id. Each
 * city has its own static list that starts empty. Its getter fills the list the first time it
 * finds it empty, then picks an entry at a uniform random index. getSayingByCityId maps ids 1 to 5
 * onto those getters. The lists are static, so every caller shares the same filled contents for as
 * long as the class stays loaded.
 */
package com.dortanor.study.mvp.ui.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Only static members are shown, so callers use the class directly. The lists stay empty until the
 * matching getRandSayingOf method runs for the first time.
 */
public class SayingConstant {

    //Tokyo
    private static List<String> tokyoSayingList = new ArrayList<>();

    //Beijing
    private static List<String> beijingSayingList = new ArrayList<>();

    //Bangkok
    private static List<String> bangkokSayingList = new ArrayList<>();

    //Paris
    private static List<String> parisSayingList = new ArrayList<>();

    //NewYork
    private static List<String> newYorkSayingList = new ArrayList<>();




    /**
     * Appends seven strings, each a Thai sentence followed directly by its Chinese rendering with
     * no separator. The method appends and never clears, so a second call would add duplicates.
     * The getter avoids that by calling it only while the list is empty.
     */
    private static void getBangkokSayingList() {
        bangkokSayingList.add("สำหรับคนที่มีความฝัน ชีวิตนั้นไม่เคยง่าย对于有梦想的人来说，生活从来不易。");
        bangkokSayingList.add("ขอให้ศรัทธานำความหวังมาให้คุณในทุกๆวันพรุ่งนี้愿信念给你的每一个明天带来希望。");
        bangkokSayingList.add("โอกาสที่ยิ่งใหญ่ของคุณอาจจะเป็น...ตอนนี้你的大好机会可能就是……现在。");
        bangkokSayingList.add("อย่าได้ให้ความทรงจำของคุณยิ่งใหญ่ไปกว่าความฝัน永远不要让你的回忆大过你的梦想。");
        bangkokSayingList.add("ที่ที่ควรค่าแก่การไปพบไปเจอ ล้วนไม่มีทางลัด任何值得去的地方，都没有捷径。");
        bangkokSayingList.add("บางครั้ง คำถามดูซับซ้อนมาก แต่คำตอบ แท้จริงแล้วง่ายดายมาก有时候，问题很复杂，但答案其实很简单。");
        bangkokSayingList.add("แค่เชื่อมั่นในตัวเอง คุณก็สำเร็จไปแล้วครึ่งหนึ่ง相信自己，你已经成功了一半。");
    }

    /**
     * Appends 31 Chinese-only sayings. As with the other fill methods, it must run only on an
     * empty list, or the entries would appear twice and be picked twice as often.
     */
    private static void getBeijingSayingList() {
        beijingSayingList.add("少年与爱永不老去，即便披荆斩棘，丢失怒马鲜衣。");
        beijingSayingList.add("无论何人无论何时，人们总要在乌云周围寻索着浪漫的微光活下去。");
        beijingSayingList.add("一个能够升起月亮的身体，必然驮住了无数次的日落。");
        beijingSayingList.add("无论天空如何阴霾，太阳一直都在，不在这里，就在那里。");
        beijingSayingList.add("所有的改变都是一种深思熟虑过后的奇迹，每瞬间奇迹都在发生。");
        beijingSayingList.add("熬过此关，便可少进，再进再困再熬再奋自有亨通精进之。");
        beijingSayingList.add("有一天回首往事的时候你会觉得，那些奋斗的岁月是你一生的精华。");
        beijingSayingList.add("所谓自由，不是随心所欲，而是自我主宰。");
        beijingSayingList.add("不要忘记人生是要战斗到死。");
        beijingSayingList.add("你必须只有内心丰富，才能摆脱这些生活表面的相似。");
        beijingSayingList.add("做一个自由又自律的人，靠势必实现的决心认真地活着。");
        beijingSayingList.add("生活原本沉闷，但跑起来就有风。");
        beijingSayingList.add("前路浩浩荡荡，万物皆可期待。");
        beijingSayingList.add("努力只能及格，拼命才会优秀。");
        beijingSayingList.add("宇宙山河浪漫，生活点滴温暖，都值得我前进。");
        beijingSayingList.add("但凡辛苦都是礼物。");
        beijingSayingList.add("你在该努力的时候选择了安逸，那就不要嫉妒别人因努力而得到的东西。");
        beijingSayingList.add("不想满心遗憾，那就拼尽全力。");
        beijingSayingList.add("一日一线，十日十线。绳锯木断，水滴石穿。");
        beijingSayingList.add("迷茫的时候就朝着一个地方走，直到走出一条路来。");
        beijingSayingList.add("我能享受平淡，但我也能够经得起风浪。");
        beijingSayingList.add("不走心的努力都是在敷衍自己。");
        beijingSayingList.add("人类最大的弱点之一就是自命不凡的幻想。");
        beijingSayingList.add("明天对于世界而言，永远是一个奇迹。");
        beijingSayingList.add("只有站在比别人高的位置时，低头才会有效果。");
        beijingSayingList.add("我要成功，一言既出，万山难阻。");
        beijingSayingList.add("道阻且长，行则将至。");
        beijingSayingList.add("值得拥有的东西，永远都来之不易。");
        beijingSayingList.add("努力与遗憾，哪个更让你痛苦？");
        beijingSayingList.add("我爬的越高，眼前的风景就越发迷人。");
        beijingSayingList.add("我会长成一棵大树，等你称赞一声良木。");
    }

    /**
     * Appends 21 strings, each English text followed by a Chinese rendering in the same string.
     * Callers see the combined text exactly as stored.
     */
    private static void getNewYorkSayingList() {
        newYorkSayingList.add("When you get over it,you'll meet sweets.等你熬过所有的苦，就会遇见所有的甜。");
        newYorkSayingList.add("Live up to expectationgs.承载了太多期许的目光，怎能轻易辜负。");
        newYorkSayingList.add("Even if the stars break,the light is beautiful.即使星辰破碎,溢出的光芒也是很好看的。");
        newYorkSayingList.add("Grow savagely like nothing happens.眼盛星河，心向远方，若无其事，野蛮生长。");
        newYorkSayingList.add("It's a surprise to go in a world.一无所知的世界，走下去才有惊喜。");
        newYorkSayingList.add("Whatever is worth doing is worth doing well.任何值的做的事就值的把它做好。");
        newYorkSayingList.add("Don't wait.The time will never be just right.别空等，时机是等不来的。");
        newYorkSayingList.add("You may fail,but you will not fail all the time.你可能会有失败，但你不会一直失败。");
        newYorkSayingList.add("Tomorrow may not be better,but a batter tomorrow will come.明天不一定更好，但没更好的明天一定会来。");
        newYorkSayingList.add("A man can't ride your back unless it is bent.没有人能骑在你背上，除非你自己把腰弯下。");
        newYorkSayingList.add("Only in the dictionary,will success appear before work.只有在字典里，成功才出现在工作之前。");
        newYorkSayingList.add("Never give up,Never lose the opportunity to succeed.不放弃就有成功的机会。");
        newYorkSayingList.add("Victory won't come to me unless I go to it.胜利是不会向我走来的,我必须自己走向胜利。");
        newYorkSayingList.add("Truth needs no colour,beauty,no pencil.真理不需色彩,美丽无需涂饰。");
        newYorkSayingList.add("Real dream is the other shore of reality.真正的梦就是现实的彼岸。");
        newYorkSayingList.add("Sharp tools make good work.工欲善其事 必先利其器。");
        newYorkSayingList.add("You have to believe in yourself.That's the secret of success.你必须相信自己，这是成功的秘诀。 ");
        newYorkSayingList.add("While there is life there is hope.一息若存,希望不灭。");
        newYorkSayingList.add("Time is a bird for ever on the wing.时间是一只永远飞翔的鸟");
        newYorkSayingList.add("Time will never change and stop for any person.时间永远不会改变、阻止任何人。");
        newYorkSayingList.add("The first step is as good as half over.第一步是最关键的一步。");
    }

    /**
     * Appends 21 strings of French followed by Chinese. The Goutte à goutte entry keeps a space
     * before its Chinese part, and the strings are returned unchanged.
     */
    private static void getParisSayingList() {
        parisSayingList.add("Personne n'est chargé de ton bonheur, sauf toi-même.没有人能对你的幸福负责，除了你自己。");
        parisSayingList.add("Ravale tes larmes car ta fierté restera ta plus belle arme.忍住你的泪水，因为骄傲会是你最好的武器。");
        parisSayingList.add("La meilleure façon de prédire l'avenir, c'est de le créer.预言未来最好的方式是自己创造未来。");
        parisSayingList.add("L’homme qui sait réfléchir est celui qui a la force illimitée.一个能思考的人,才真是一个力量无边的人。");
        parisSayingList.add("J'ai deux aides fidèles : ma patience et mes deux mains.我有两个忠实的助手,一个是我的耐心,另一个是我的双手。");
        parisSayingList.add("Je pense, donc j'existe.我思，故我在。");
        parisSayingList.add("Pas de grand désir, pas de grand talent.没有伟大的愿望，就没有伟大的天才。");
        parisSayingList.add("Vouloir, c'est pouvoir.有志者事竟成。");
        parisSayingList.add("Petit à petit, l'oiseau fait son nid.不积跬步,无以至千里");
        parisSayingList.add("Pas à pas, on va loin.千里之行，始于足下。");
        parisSayingList.add("Aide-toi, le ciel t'aidera.自助者天助。");
        parisSayingList.add("C'est en forgeant qu'on devient forgeron.熟能生巧。");
        parisSayingList.add("Bien faire et laisser dire.尽力而为,不畏人言。");
        parisSayingList.add("Après la pluie, le beau temps.雨过天晴，苦尽甘来。");
        parisSayingList.add("A cœur vaillant rien d'impossible.只要功夫深,铁杵磨成针。");
        parisSayingList.add("Tout est bien qui finit bien.一切顺利,其终必善。");
        parisSayingList.add("Qui ne risque rien n'a rien.不入虎穴，焉得虎子");
        parisSayingList.add("Goutte à goutte l'eau creuse la pierre. 滴水石穿。");
        parisSayingList.add("Erreur n'est pas compte.错误总是可以改正的。");
        parisSayingList.add("Le meilleur compagnon contre l'ennui est un bon livre.对抗无聊的最佳伴侣是一本好书。");
        parisSayingList.add("Pas de travail, pas de santé spirituelle.没有工作,没有精神健康。");

    }

    /**
     * With seven Bangkok entries, nextInt(7) yields 0 to 6. For example, a draw of 2 returns the
     * third saying. A new Random is built on every call, and nothing is cached between calls
     * except the list itself.
     */
    public static String getRandSayingOfBangkok(){
        // The size check makes filling lazy: the first call fills the list, and later calls find
        // it non-empty and skip straight to the draw.
        if(bangkokSayingList.size()<1){
            getBangkokSayingList();
        }
        Random random = new Random();
        // Random.nextInt throws IllegalArgumentException for a bound of zero. The fill step above
        // guarantees the bound is positive, so this line depends on that order of steps.
        int num = random.nextInt(bangkokSayingList.size());
        return bangkokSayingList.get(num);
    }

    /**
     * Same lazy fill-then-draw pattern over 31 entries, so the index ranges from 0 to 30.
     */
    public static String getRandSayingOfBeijing(){
        if(beijingSayingList.size()<1){
            getBeijingSayingList();
        }
        Random random = new Random();
        int num = random.nextInt(beijingSayingList.size());
        return beijingSayingList.get(num);
    }

    /**
     * Same pattern over 21 entries, so the index ranges from 0 to 20. One stored entry ends with a
     * trailing space, and it is returned with that space.
     */
    public static String getRandSayingOfNewYork(){
        if(newYorkSayingList.size()<1){
            getNewYorkSayingList();
        }
        Random random = new Random();
        int num = random.nextInt(newYorkSayingList.size());
        return newYorkSayingList.get(num);
    }

    /**
     * Same pattern over the 21 Paris entries. The upper bound comes from the list's size rather
     * than a fixed count, so adding lines to getParisSayingList needs no change here.
     */
    public static String getRandSayingOfParis(){
        if(parisSayingList.size()<1){
            getParisSayingList();
        }
        Random random = new Random();
        int num = random.nextInt(parisSayingList.size());
        return parisSayingList.get(num);
    }

    /**
     * Same pattern over the 20 Tokyo entries. The fill method is declared after this getter, which
     * makes no difference for static methods in Java.
     */
    public static String getRandSayingOfTokyo(){
        if(tokyoSayingList.size()<1){
            getTokyoSayingList();
        }
        Random random = new Random();
        int num = random.nextInt(tokyoSayingList.size());
        return tokyoSayingList.get(num);
    }

    /**
     * Dispatches on cityId: 1 goes to Beijing, 2 to Bangkok, 3 to Tokyo, 4 to Paris and 5 to New
     * York. For example, cityId 4 returns a random French-Chinese line. Any other value, such as
     * 0, 6 or a negative number, matches no case and returns the empty string, never null.
     */
    public static String getSayingByCityId(int cityId){
        // The empty string is the result for unknown ids, because the switch has no default branch
        // to assign anything else.
        String saying = "";
        switch (cityId){
            case 1://北京
                saying = getRandSayingOfBeijing();
                break;
            case 2://曼谷
                saying = getRandSayingOfBangkok();
                break;
            case 3://东京
                saying = getRandSayingOfTokyo();
                break;
            case 4://巴黎
                saying = getRandSayingOfParis();
                break;
            case 5://纽约
                saying = getRandSayingOfNewYork();
                break;
        }

        return saying;
    }





    /**
     * Appends 20 strings of Japanese followed by Chinese. This is the only fill method placed
     * after the dispatcher, but it is reached the same way as the others, through
     * getRandSayingOfTokyo while that list is empty.
     */
    private static void getTokyoSayingList() {
        tokyoSayingList.add("「負けたことがある」というのが、いつか大きな財産になる。总有一天，今天的失败会成为巨大的财富。");
        tokyoSayingList.add("過去を捨てなくては、未来の場所がない。不扔掉过去，就没有未来");
        tokyoSayingList.add("一番いけないのは、自分なんかだめだと思い込むことだよ。最不可取的就是认定自己一无是处。");
        tokyoSayingList.add("誰も称賛してくれる人がいなくても、自分のことは自身で称えよ。就算没有人赞美，自己也要认可自己。");
        tokyoSayingList.add("いちばんの勇気は、いつの日も自分らしく素直に生きること。最勇敢的事就是不管什么时候，都能活出自己。");
        tokyoSayingList.add("あなたは、あなたであればいい。你，做你自己就行。");
        tokyoSayingList.add("自分をコントロール出来ないものに、自由はないのだ。不能自控的人，是没有自由的");
        tokyoSayingList.add("やろうとしないから、やれないんだ。不行动，就不会成功");
        tokyoSayingList.add("失敗の最たるものは、失敗したことを自覚しないことである。最失败的莫过于没有觉察到已经失败了。");
        tokyoSayingList.add("一日は貴い一生である。これを空費してはならない。一日珍贵如一生，莫空耗时光。");
        tokyoSayingList.add("青春は永遠に、はじめからのやり直しだ。青春永远是从零开始。 ");
        tokyoSayingList.add("すべての欠点は、長所に結びついている。所有缺点都与优点相连。");
        tokyoSayingList.add("自分が何者であるかに固執しなければ、自分がなり得る者になれる。只要不执着于自己是谁，就能成为能当的人。");
        tokyoSayingList.add("努力する人は希望を語り、怠ける人は不満を語る。努力的人总是诉说着希望，而懒惰的人总是抱怨着不满。");
        tokyoSayingList.add("人は得るもので 生計を立て、与えるもので人生を築く。人凭得到的东西维持生计，用给予的东西构筑人生。");
        tokyoSayingList.add("夢を叶えるには、ずっと好きで居続けることです。想要实现梦想，就要始终保持热爱。");
        tokyoSayingList.add("偉大な魂は目的を持ち、そうでないものは願望を持つ。伟大的灵魂会制定目标，平凡的灵魂只会做梦。");
        tokyoSayingList.add("人を信じよ、しかしその百倍も自らを信じよ。相信别人，更要一百倍地相信自己。");
        tokyoSayingList.add("やってみなければ、答えがあろのかもないのかもわからない。不试着去做的话, 又怎么知道有没有答案呢。");
        tokyoSayingList.add("我慢は辛いことである。しかし、その果実は甘い。忍耐很痛苦。然而忍耐结出的果实却很甘甜。");
    }
}
