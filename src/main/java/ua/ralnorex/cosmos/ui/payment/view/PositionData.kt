/*
 * Describes one marked range of text by start and end offsets, its LinkType, and either an
 * external url or a custom target and content.
 */
package ua.ralnorex.cosmos.ui.payment.view

class PositionData {
    // 开始点
    var start:Int = 0

    // 结束点
    var end:Int = 0

    // 链接（外链）
    var url:String? = null

    // 链接/高亮/自定义等等
    var type:LinkType

    // 自定义
    //自定义跳转目的
    var selfAim:String? = null
    //自定义内容
    var selfContent:String? = null

    constructor(start: Int, end: Int, url: String, type: LinkType) {
        this.start = start
        this.end = end
        this.url = url
        this.type = type
    }

    /**
     * Each constructor sets only its own fields, so url stays null here and selfAim and
     * selfContent stay null in the other one.
     */
    constructor(start: Int, end: Int, selfAim: String, selfContent: String, type: LinkType) {
        this.start = start
        this.end = end
        this.selfAim = selfAim
        this.selfContent = selfContent
        this.type = type
    }
}
