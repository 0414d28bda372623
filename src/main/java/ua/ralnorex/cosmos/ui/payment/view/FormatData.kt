/*
 * Pairs the processed text to format with the position ranges to apply.
 */
package ua.ralnorex.cosmos.ui.payment.view

class FormatData {

    // 需要格式化的全部文本（经过处理）
    var content: String? = null

    // 需要格式化的数据信息
    var positionDatas: List<PositionData>? = null

}
