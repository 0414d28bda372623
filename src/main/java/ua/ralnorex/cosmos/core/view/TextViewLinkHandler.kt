/*
 * Link movement method that, when a finger lifts, finds the URLSpan under the touch point and
 * passes its URL to the listener. It still hands every event to LinkMovementMethod afterwards.
 */
package ua.ralnorex.cosmos.core.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class TextViewLinkHandler(private val listener: TextViewLinkClickListener) : LinkMovementMethod() {
  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    val action = event.action

    if (action == MotionEvent.ACTION_UP) {
      var x = event.x
      var y = event.y

      // Converts view coordinates into text-layout coordinates by removing padding and adding the
      // current scroll.
      x -= widget.totalPaddingLeft.toFloat()
      y -= widget.totalPaddingTop.toFloat()

      x += widget.scrollX.toFloat()
      y += widget.scrollY.toFloat()

      val layout = widget.layout
      val line = layout.getLineForVertical(y.toInt())
      val off = layout.getOffsetForHorizontal(line, x)

      // Collects the spans covering the touched character. Only the first one is reported.
      val link = buffer.getSpans(off, off, URLSpan::class.java)

      if (link.isNotEmpty()) {
        listener.onLinkClick(link[0].url)
      }
    }
    return super.onTouchEvent(widget, buffer, event)
  }
}
