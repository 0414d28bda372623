/*
 * Receives the URL of a URLSpan tapped inside a TextView.
 */
package ua.ralnorex.cosmos.core.view

interface TextViewLinkClickListener {
  fun onLinkClick(linkText: String)
}
