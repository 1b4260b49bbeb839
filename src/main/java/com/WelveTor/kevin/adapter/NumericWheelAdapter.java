/*
 * Supplies the integers from minValue to maxValue as wheel item strings, using format when it is
 * set. It also reports the length of the widest label.
 */
package com.WelveTor.kevin.adapter;

import com.WelveTor.kevin.view.WheelAdapter;

/**数字wheel适配器，提供连续的数字.
 */
public final class NumericWheelAdapter implements WheelAdapter
{

    // 最小值 
    private int minValue;
    
    // 最大值 
    private int maxValue;
    
    // 格式
    private String format;
    
    /**
     * Defaults to the range 0 to 9, which is ten items.
     */
    public NumericWheelAdapter()
    {
        this(9);
    }

    /**
     *  构造函数
     * @param maxValue 最大值 
     */
    public NumericWheelAdapter(int maxValue)
    {
        // With this constructor the lower bound is always 0 and no format is used.
        this.minValue = 0;
        this.maxValue = maxValue;
        this.format = null;
    }

    @Override
    public final int getItemCount()
    {
        // The count is inclusive, so 0 to 9 gives 10.
        return maxValue - minValue + 1;
    }

    @Override
    public final String getItem(int index)
    {
        String item = null;
        // An index outside the range returns null.
        if (index >= 0 && index < getItemCount())
        {
            int value = minValue + index;
            if (format != null)
            {
                item = String.format(format, value);
            }
            else
            {
                item = Integer.toString(value);
            }
        }
        return item;
    }

    @Override
    public final int getMaxTextLength()
    {
        // The length is the digit count of the larger absolute bound, plus one for a minus sign
        // when minValue is negative; 0 to 120 gives 3.
        String maxLengthItem = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue)));
        int maxLength = maxLengthItem.length();
        if (minValue < 0)
        {
            maxLength++;
        }
        return maxLength;
    }
}
