package com.fenvetro.dxmarket.client.model.chart;

/**
 * Drawing goes into a buffer and shows only once paint flushes it.
 */
public interface BufferedChartGraphics extends ChartGraphics {

	/**
	 * Flush buffered graphics content to the screen 
	 * @param gc
	 */
	public void paint(Object gc, int x, int y, int width, int height, int offsetX, int offsetY);
	
	public boolean isDisposed();
	
	public void dispose();
}
