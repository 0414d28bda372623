// Stand-in for FullStory's com.fullstory.instrumentation.FSDraw: the marker that instrumented
// drawables implement.
package com.fullstory.instrumentation;

public interface FSDraw {
}
