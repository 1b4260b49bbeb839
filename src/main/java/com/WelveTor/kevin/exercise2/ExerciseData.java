/*
 * Holds the fixed lookup data for the exercise screens as public static fields, with no methods:
 * digit and symbol strings, index arrays, and groups of parallel arrays for difficulty levels,
 * goals, equipment categories, body parts and muscles. Within each group, entries at the same
 * position describe the same item, so the arrays must keep the same length and order. For example,
 * equipmentCategoryNames[1] pairs with equipmentIconIds[1]. None of the fields is final, so any
 * code that can see the class can reassign them.
 */
package com.WelveTor.kevin.exercise2;

import com.WelveTor.kevin.R;

/**
 * 存储所有初始文本或数字。
 */

public final class ExerciseData {

    //这些是一些数字的形式
    public static String zeroText = "0";
    /**
     * Both this and digitOneText hold "1" as separate fields, so reassigning one leaves the other
     * unchanged.
     */
    public static String oneText = "1";
    /**
     * Lists the same six strings, "1" to "6", that digitOneText through digitSixText hold one at a
     * time.
     */
    public static String[] allNumberTexts = {"1", "2", "3", "4", "5", "6"};
    //这些是一些数字的形式
    public static String digitOneText = "1";
    /**
     * Each digitXText field holds the character of its own digit as a String, not as an int.
     */
    public static String digitTwoText = "2";
    public static String digitThreeText = "3";
    public static String digitFourText = "4";
    public static String digitFiveText = "5";
    public static String digitSixText = "6";
    //这些是一些符号的形式号码
    public static String listSeparator = ",";
    /**
     * This is the lowercase letter x, not the multiplication symbol ×.
     */
    public static String multiplySign = "x";

    /**
     * 这些是一些索引的形式号码
     */
    public static int zeroIndex = 0;
    /**
     * These match zeroCode and oneCode in value, but they are separate fields, so reassigning one
     * group does not change the other.
     */
    public static int oneIndex = 1;
    /**
     * zeroCode, oneCode and twoCode hold 0, 1 and 2.
     */
    public static int zeroCode = 0;
    public static int oneCode = 1;
    public static int twoCode = 2;

    /**
     * 这是锻炼级别的索引
     */
    public static int[] levelIndexes = {0,1,2,3,4,5};

    /**
     * 这四个成员范围从 0 到 3 的难度级别编号。
     */
    public static int[] difficultyIndexes = {0, 1, 2, 3};
    /**
     * Matches difficultyIndexes and difficultyLevelCounts by position. For example, index 2 gives
     * "中级- 健身时间在6-24个月" with a count of 4.
     */
    public static String[] difficultyLevelNames = {"菜鸟- 第一次健身", "初级- 健身时间少于6个月", "中级- 健身时间在6-24个月", "高级- 健身时间超过24个月"};
    /**
     * The counts never fall as the level rises (3, 3, 4, 5), and each value sits at the same
     * position as its level name.
     */
    public static int[] difficultyLevelCounts = {3, 3, 4, 5};

    /**
     * 这三个成员是范围从 0 到 2 的目标编号。
     */
    public static int[] goalIndexes = {0, 1, 2};
    /**
     * Matches goalIndexes and goalValues by position. For example, goal 1, "减肥减脂", pairs with the
     * value 20.
     */
    public static String[] goalNames = {"增加肌肉", "减肥减脂", "增加力量"};
    /**
     * The values are not in order by goal index (10, 20, 4), so the position in the array is what
     * links a value to its goal.
     */
    public static int[] goalValues = {10, 20, 4};

    /**
     * 这6个成员是范围0-5的装备种类的编号。
     */
    public static int[] equipmentIndexes = {0, 1, 2, 3, 4, 5};
    /**
     * Six names, one for each entry of equipmentIndexes and equipmentIconIds at the same position.
     */
    public static String[] equipmentCategoryNames = {"健身房-不限器材", "居家-哑铃", "居家-杠铃", "居家-拉力器", "器械-综合器材", "其他-或无器材"};
    /**
     * R.drawable.equipment_all appears at positions 0 and 4, so "健身房-不限器材" and "器械-综合器材" show the
     * same icon.
     */
    public static int[] equipmentIconIds = {R.drawable.equipment_all, R.drawable.equipment_dumbbell, R.drawable.equipment_barbell, R.drawable.equipment_rally, R.drawable.equipment_all, R.drawable.equipment_other};


    /**
     * 这是身体部位的索引
     */
    //这是一些身体部位的名字
    public static String[] bodyPartNames = {"全身", "上身", "胸肌", "腹肌", "背部", "手臂", "腿部", "肩部", "臀部"};
    //这是一些身体部位的名字的索引
    public static int[] bodyPartIndexes = {0,1,2,3,4,5,6,7,8};
    //这里是一些身体部位的英文名称
    public static String[] bodyPartKeys = {"warmup", "triceps", "biceps", "back", "glutes", "lowerleg", "shoulder", "chest", "forearm", "abs", "upperleg"};

    /**
     * 这是锻炼类型的索引
     */
    public static int[] exerciseTypeIndexes = {0,1,2,3,4,5,6,7,8,9,10};



    /**
     * 这是肌肉组织名称的索引
     */
    //这是肌肉组织名称的名称索引
    public static int[] muscleIndexes = {0,1,2,3,4,5,6,7,8,9,10,11,14,15,16,17,12,13};
    //这是肌肉组织名称和名字的位置
    public static String[] muscleImageNames = {"pppp","muscle_aa", "muscle_ab", "muscle_ac", "muscle_cb", "muscle_ca", "muscle_ba",
            "muscle_da", "muscle_db", "muscle_dc", "muscle_ea", "muscle_eb", "muscle_fa", "muscle_fb", "muscle_fc", "muscle_ga", "muscle_gb", "muscle_ha"};
    /**
     * Has the same 18 positions as muscleImageNames, and each resource name matches the string at
     * the same position (position 1 is muscle_aa in both). exerciseCodes and muscleGuides also
     * have 18 entries. muscleIndexes lists 0 to 11, then 14 to 17, then 12 and 13, so reading
     * through it visits these arrays in that order rather than in plain order.
     */
    public static int[] muscleImageIds = {R.drawable.pppp,R.drawable.muscle_aa, R.drawable.muscle_ab, R.drawable.muscle_ac, R.drawable.muscle_cb,
            R.drawable.muscle_ca, R.drawable.muscle_ba, R.drawable.muscle_da, R.drawable.muscle_db, R.drawable.muscle_dc, R.drawable.muscle_ea,
            R.drawable.muscle_eb, R.drawable.muscle_fa, R.drawable.muscle_fb, R.drawable.muscle_fc, R.drawable.muscle_ga, R.drawable.muscle_gb, R.drawable.muscle_ha};
    //每个肌肉索引对应一个动作图片的代码(pcode)，训练日列表用它显示当天练到的肌肉
    public static String[] exerciseCodes = {"piaa1", "paaa1", "paab1", "paac1", "pcba1", "pcaa1", "pbaa1", "pdaa1", "pdba1",
            "pdca1", "peaa1", "peba1", "pfaa1", "pfba1", "pfca1", "pgaa1", "pgad1", "phaa1"};

    /**
     * 这是肌肉组织说明的详细说明
     */
    //这是一些肌肉的名称和说明
    public static String[][] muscleGuides = {{"热身放松","全身的热身放松运动，建议运动前和运动后增加适量的热身和放松动作。"},
            {"三角肌前束","位于肩部，呈三角形。起自锁骨的外侧段、肩峰和肩胛冈，肌束逐渐向外下方集中，止于肱骨三角肌粗隆。肱骨上端由于三角肌的覆盖，使肩关节呈圆隆形。主要是使肩关节外展，其前部肌纤维收缩可使肩关节前屈并略旋内；后部肌纤维收缩可使肩关节后伸并略旋外。三角肌俗称“虎头肌”，因为它的形状凸出上臂，酷似虎头，而且发达的三角肌体积比较大，显得很威猛，所以它也是力量的象征。"},
            {"三角肌中束","位于肩部，呈三角形。起自锁骨的外侧段、肩峰和肩胛冈，肌束逐渐向外下方集中，止于肱骨三角肌粗隆。肱骨上端由于三角肌的覆盖，使肩关节呈圆隆形。主要是使肩关节外展，其前部肌纤维收缩可使肩关节前屈并略旋内；后部肌纤维收缩可使肩关节后伸并略旋外。三角肌俗称“虎头肌”，因为它的形状凸出上臂，酷似虎头，而且发达的三角肌体积比较大，显得很威猛，所以它也是力量的象征。"},
            {"三角肌后束","位于肩部，呈三角形。起自锁骨的外侧段、肩峰和肩胛冈，肌束逐渐向外下方集中，止于肱骨三角肌粗隆。肱骨上端由于三角肌的覆盖，使肩关节呈圆隆形。主要是使肩关节外展，其前部肌纤维收缩可使肩关节前屈并略旋内；后部肌纤维收缩可使肩关节后伸并略旋外。三角肌俗称“虎头肌”，因为它的形状凸出上臂，酷似虎头，而且发达的三角肌体积比较大，显得很威猛，所以它也是力量的象征。"},
            {"肱三头肌","肱三头肌在上臂后面延伸，可伸直或伸展该臂，它有三个头：一个附着在肩胛骨上，另两个附着在肱骨上。肌肉的远端有一条有力的腱在肘处附着在尺骨上。如果你尽量伸直手臂，就会感到这条腱绷紧了。当肱三头肌收缩时，使肘关节伸直或前臂下垂；当肱三头肌舒张时，使肘关节弯曲。"},
            {"肱二头肌","肱二头肌位于上臂前侧，整肌呈梭形。肱二头肌有长，短二头，故名肱二头肌。肱二头肌属于骨骼肌三大肌群中的四肢肌。长头起于肩胛骨盂上粗隆，短头起于肩胛骨喙突长，短二头于肱骨中部汇合为肌腹，下行至肱骨下端，集成肌腱止于桡骨粗隆和前臂筋腱膜。"},
            {"前臂肌肉","前臂肌位于尺、桡骨周围，分为前、后两群。每群又分为浅、深两层，各层肌的肌腹大部分在前臂的上半部，向下形成细长的肌腱，主要作用于肘关节、腕关节和手关节。前群：位于前臂的前面共9块。主要为屈腕、屈指和使前臂旋前的肌，称为屈肌群，分为浅、深两层。后群：后群位于前臂的后面，共11块肌，包括伸肘、伸腕、伸指和旋后的肌，称为伸肌群，也分浅、深两层。"},
            {"背阔肌","是位于胸背区下部和腰区浅层较宽大的扁肌。由胸背神经支配。作用：伸展、 内收、内旋肱骨，攀爬时拉起肢体，并可辅助吸气。"},
            {"斜方肌","位于颈部和背上部的浅层。起自上项线、枕外隆突、项韧带和全部胸椎棘突，肌纤维向外侧集中，止于锁骨的外侧1/3、肩峰和肩胛冈。作用：使肩胛骨向脊柱靠拢；上部肌束可上提肩胛骨，下部肌束使肩胛骨下降。肩胛骨固定时，一侧肌收缩使颈向同侧屈，面转向对侧；两侧肌同时收缩时，可使头后仰。"},
            {"冈下肌","冈下肌位于冈下窝内，冈下肌的一部分被三角肌和斜方肌覆盖。起自冈下窝，肌束向外经肩关节后面，止于肱骨大结节的中部。作用是使肩关节旋外。"},
            {"胸大肌","胸大肌为将手臂拉向胸部的肌肉，两块胸大肌位于胸的两侧。胸大肌通常称为胸肌，成扇型，且分裂为大小不等两部分。在其窄端，两部分都附着于肱骨之上，在宽的一端，较小的部分附于锁骨上；较大的部分则附着于胸骨和肋骨上面的软肋骨上，胸肌可将手部向前拉和向内拉近身体，他还可使手臂转动。"},
            {"上胸肌","就是锁骨往下一些那里，胸大肌上面。一般整块扇形的肌肉称为胸肌，细分就有几块紧密的肌肉组成，分别为上胸肌，胸大肌和下胸肌。锻炼主要通过哑铃卧推和飞鸟等，斜板的倾斜角度来调整锻炼侧重点。"},
            {"腹直肌","腹直肌 位于腹前壁正中线的两旁，居腹直肌鞘中，为上宽下窄的带形肌，起自耻骨联合与耻骨结节之间，肌束向上止于胸骨剑突及其附近肋软骨的前面。肌的全长被3--4条横行的腱划分成多个肌腹，腱划由结缔组织构成，与腹直肌鞘的前层紧密结合。当它们收缩时，可以使躯干弯曲及旋转，并可以防止骨盆前倾。腹部肌肉对于腰椎的活动和稳定性也有相当重要的作用，还可以控制骨盆与脊柱的活动。软弱无力的腹肌可能导致骨盆前倾和腰椎生理弯曲增加，并增加腰背痛的几率。"},
            {"腹斜肌","腹外斜肌 位于腹前外侧部的浅层，为一宽阔扁肌，起于下8肋，肌束由后外上斜向前内下方，一部分止于髂嵴，而大部分在腹直肌外侧缘处移行为腹外斜肌腱膜。腹内斜肌 位于腹外斜肌深面，大部分肌束向内上方，下部肌束向内下方，在腹直肌外侧缘移行为腹内斜肌腱膜。腱膜向内侧分为前后两层并包裹腹直肌，参与腹直肌鞘前后壁的构成，腱膜下内侧部与腹横肌腱膜形成联合腱，止于耻骨，又称腹股沟镰。"},
            {"竖脊肌","竖脊肌为脊柱后方的长肌，下起骶骨背面，上达枕骨后方，填于棘突与肋角之间的沟内。竖脊肌两侧同时收缩可使脊柱后伸，是维持人体直立姿势的重要结构，故又名竖躯干肌。一侧竖脊肌收缩，可使躯干向同侧侧屈。竖脊肌受全部脊神经后支支配。"},
            {"股四头肌","位于大腿前侧，它由四个头即股直肌、股中肌、股外肌和股内肌组成，肌腱构成人体最大的籽骨-髌骨和髌骨韧带。股四头肌的功能是使小腿伸、大腿伸和屈，伸膝（关节）屈髋（关节），并维持人体直立姿势。"},
            {"大腿后侧","大腿后面有股二头肌，内侧有缝匠肌、内收大肌等。股二头肌（又称：腿二头肌 ）交叉在膝关节附近的肌腱群，主要负责控制膝盖弯曲与大腿伸展的动作，位于大腿后侧，有长短二个头，基本功能是使小腿后屈。半腱肌位于大腿后侧，起自坐骨结节，终止于胫骨上端内侧面，主要作用是伸髋关节、屈膝关节并微旋外，由坐骨神经支配。半膜肌位于大腿后侧，起自于坐骨结节，终止于胫骨内侧髁后面，主要作用是伸髋关节，屈膝关节并微旋内，由坐骨神经支配。"},
            {"小腿肌肉","小腿肌肉比较复杂，主要有腓肠肌、比目鱼肌、胫骨前肌、趾长伸肌等组成，其位置和作用分别如下。腓肠肌，小腿后面浅层的大块肌肉，俗称小腿肚子。肌的下端形成坚韧的跟踺连结跟骨。对人的直立和行走起着重要作用。比目鱼肌，腓肠肌下面的扁平的小腿的肌肉，起自胫、腓骨上端的后面，因形似比目鱼，故名比目鱼肌。它与腓肠肌合称小腿三头肌。作用：旋转脚面，提足。胫骨前肌，起自胫骨外侧面，肌腱向下经伸肌上、下支持带的深面，止于内侧楔骨内侧面和第1跖骨底。作用为伸踝关节（背屈）、使足内翻。"}};
}
