package com.welnotix.widget.utils;

/**
 * @ClassName: TimePickerResult
 * @Description: 时间控件选择结果接口
 */

public interface TimePickerResult {
    /**
     * Takes no arguments, so implementers must get the chosen time elsewhere.
     */
    void onTimeResult();
}
