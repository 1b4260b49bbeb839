/*
 * Turns one logged exercise string of weight-times-repetition sets into three whole-number stats:
 * total repetitions, repetitions per set, and weight averaged over repetitions.
 */
package com.WelveTor.kevin.exercise2;

public final class RecordStats {
    // 返回：总次数，平均每组次数，平均重量
    public static int[] computeStats(String log) {
        int[] values = new int[3];
        // Null or empty input returns three zeros.
        if (log == null || log.equals("")) {
            return values;
        }

        // 记录log格式：重量x次数，各组之间以分隔符隔开
        String[] sets = log.split(ExerciseData.listSeparator);
        int weight = 0;
        int repeatsum = 0;

        for (int i = 0; i < sets.length; i++) {
            // 分别获得单组记录
            String value = sets[i].split(ExerciseData.multiplySign)[0];
            // A set without a number on both sides of the multiply sign throws, and the exception
            // reaches the caller.
            int weightval = Integer.valueOf(value);
            int repeat = Integer.valueOf(sets[i].split(ExerciseData.multiplySign)[1]);
            repeatsum = repeatsum + repeat;
            weight = weight + weightval * repeat;// 重量*次数=总重量
        }
        values[0] = repeatsum;
        if (sets.length > 0) {
            // Uses integer division; for example, sets 60×10 and 50×8 give a total of 18, 18/2 = 9
            // per set, and (600+400)/18 = 55 average weight.
            values[1] = repeatsum / sets.length;
        }
        if (repeatsum > 0) {
            values[2] = weight / repeatsum;
        }
        return values;

    }
}
