package app.text;

public class FlowWindow {
	public static final String prefix = StringDecoder.xorString("", 0, 15, 14);
	public long start = 0;
	public long end = 0;
	public long lastEnd = 0;
	public long position = 0;
	public long target = 0;
	public long window = 0;
	public long maxWindow = 0;
	public long lastTime = 0;
	public long lastPosition = 0;
	public DelayEstimator estimator = null;

	public long getPending() {
		return this.start > this.end ? 0L : this.end - this.start;
	}

	public long computeTarget() {
		if (!this.isBelowThreshold()) {
			return 0L;
		}
		long advance = this.position - this.lastPosition;
		if (advance > this.window / 2L) {
			int limit = this.estimator.getLimit();
			if (limit != 0) {
				float rate = (float) advance / (float) this.window;
				long now = System.currentTimeMillis();
				// Double the window (up to the maximum) when the last half was consumed quickly
				if (now - this.lastTime < rate * 4.0f * (float) limit) {
					this.window = Math.min(this.window * 2L, this.maxWindow);
				}
				this.markUpdate(now);
			}
		}
		this.target = this.position + this.window;
		return this.target;
	}

	public void setEnd(long newEnd) {
		if (newEnd > this.end) {
			this.end = newEnd;
			this.log(StringDecoder.xorString("", 15, 21, 58));
		}
	}

	public void markUpdate(long time) {
		this.lastTime = time;
		this.lastPosition = this.position;
	}

	public void log(String msg2) {
		if (this.logger.logLevel >= 3
				&& this.logger.ackEnabled) {
			this.logger
					.logWarning(String.valueOf(new StringBuilder().append(prefix).append(msg2).append("").append(this.toString())));
		}
	}

	public Logger2 logger;

	public FlowWindow(Logger2 logger) {
		this.logger = logger;
		this.estimator = logger.getBuffer();
	}

	@Override
	public String toString() {
		return StringDecoder.xorString("", 36, 10, 62) + this.start + StringDecoder.xorString("", 46, 14, 119) + this.end + StringDecoder.xorString("", 60, 17, 126) + this.lastEnd
				+ StringDecoder.xorString("", 77, 3, 127) + StringDecoder.xorString("", 80, 10, 101) + this.position + StringDecoder.xorString("", 90, 17, 113) + this.target
				+ StringDecoder.xorString("", 107, 21, 120) + this.window + "";
	}

	public boolean isBelowThreshold() {
		return (double) (this.target - this.position) <= (double) this.window * 0.25;
	}

	public boolean hasProgressed() {
		if (this.getPending() == 0L
				&& this.end != this.lastEnd) {
			this.lastEnd = this.end;
			return true;
		}
		return false;
	}
}
