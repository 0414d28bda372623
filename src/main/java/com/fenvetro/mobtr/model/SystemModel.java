/*
 * Singleton that samples traffic and memory once a second through an injected TimerExec. Each
 * sample is stored as a ChartTick in CyclicArray buffers created with capacity 200, and the
 * matching listeners are then notified synchronously in registration order. Each sample drains the
 * static counters of the flyweight streams into running totals. setTimerExec must be called before
 * start or timerExec, because both dereference timer_exec.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.io.FlyweightInputStream;
import com.fenvetro.mobtr.api.io.FlyweightOutputStream;
import com.fenvetro.mobtr.model.mock.TimerExec;

import java.util.Vector;

public class SystemModel {
    private static final int MAX_MEMORY_TICKS = 200;
    private static final int MAX_TRAFFIC_TICKS = 200;
    /**
     * One chart sample: a millisecond timestamp and a quantity. The timer fills the timestamp from
     * System.currentTimeMillis.
     */
    public static class ChartTick {
        public long time;
        public int quantity;
    }

    private static SystemModel INSTANCE = new SystemModel();

    private Vector memory_listeners = new Vector();
    private Vector traffic_listeners = new Vector();
    private CyclicArray memory_ticks = new CyclicArray(MAX_MEMORY_TICKS);
    private CyclicArray traffic_in_ticks = new CyclicArray(MAX_TRAFFIC_TICKS);
    private CyclicArray traffic_out_ticks = new CyclicArray(MAX_TRAFFIC_TICKS);
    /**
     * Running sums of the stream counters since start or the last resetTotals.
     */
    int total_input;
    int total_output;

    private TimerExec timer_exec;

    private SystemModel() {
    }

    public static SystemModel getInstance() {
        return INSTANCE;
    }

    private void updateMemoryListeners() {
        // The size is read once, so a listener added during notification is not called in this
        // pass.
        for (int i = 0, n = memory_listeners.size(); i < n; i++)
            ((SystemMemoryListener)memory_listeners.elementAt(i)).memoryUpdated();
    }

    /**
     * Schedules one sample a second later. The task reschedules itself by calling this method
     * again, so sampling repeats for as long as the timer runs each task.
     */
    final void updateSystemInfo() {
        timer_exec.timerExec(1000, new Runnable() {
            public void run() {
                int input = FlyweightInputStream.total_input;
                int output = FlyweightOutputStream.total_output;
                // The counters are zeroed after reading, so each tick holds only the amount since
                // the previous tick.
                FlyweightInputStream.total_input = 0;
                FlyweightOutputStream.total_output = 0;
                total_input += input;
                total_output += output;
                SystemModel.getInstance().updateTraffic(System.currentTimeMillis(), input, output);
                // Used heap is total minus free memory, divided by 1024, giving kilobytes because
                // Runtime reports bytes. For example, 8388608 total and 3145728 free give 5120.
                int megs = (int)((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024);
                SystemModel.getInstance().updateMemory(System.currentTimeMillis(), megs);
                // Rescheduling happens last inside the task, so an exception thrown earlier in run
                // ends the cycle.
                updateSystemInfo();
            }});
    }

    private void updateTrafficListeners() {
        for (int i = 0, n = traffic_listeners.size(); i < n; i++)
            ((SystemTrafficListener)traffic_listeners.elementAt(i)).trafficUpdated();
    }

    public void addMemoryListener(SystemMemoryListener listener) {
        memory_listeners.addElement(listener);
    }

    public void addTrafficListener(SystemTrafficListener listener) {
        traffic_listeners.addElement(listener);
    }

    /**
     * Returns the buffer itself, so callers see ticks added later.
     */
    public CyclicArray getMemoryTicks() {
        return memory_ticks;
    }

    public int getTrafficIn() {
        return total_input;
    }

    public CyclicArray getTrafficInTicks() {
        return traffic_in_ticks;
    }

    public int getTrafficOut() {
        return total_output;
    }

    public CyclicArray getTrafficOutTicks() {
        return traffic_out_ticks;
    }

    public void removeMemoryListener(SystemMemoryListener listener) {
        memory_listeners.removeElement(listener);
    }

    public void removeTrafficListener(SystemTrafficListener listener) {
        traffic_listeners.removeElement(listener);
    }

    /**
     * Clears only the running sums; the tick buffers keep their history. Traffic listeners are
     * notified even though no tick was added.
     */
    public void resetTotals() {
        total_input = 0;
        total_output = 0;
        updateTrafficListeners();
    }

    public void setTimerExec(TimerExec timer_exec) {
        this.timer_exec = timer_exec;
    }

    public void start() {
        updateSystemInfo();
    }

    /**
     * Lets other code schedule tasks on the same injected timer. This throws NullPointerException
     * if setTimerExec was never called.
     */
    public void timerExec(int delay, Runnable task) {
        timer_exec.timerExec(delay, task);
    }

    public void updateMemory(long time, int quantity) {
        ChartTick tick = new ChartTick();
        tick.time = time;
        tick.quantity = quantity;
        memory_ticks.add(tick);
        updateMemoryListeners();
    }

    /**
     * Adds an input tick and an output tick with the same timestamp, then notifies traffic
     * listeners once for both.
     */
    public void updateTraffic(long time, int quantity_in, int quantity_out) {
        ChartTick tick_in = new ChartTick();
        tick_in.time = time;
        tick_in.quantity = quantity_in;
        traffic_in_ticks.add(tick_in);
        ChartTick tick_out = new ChartTick();
        tick_out.time = time;
        tick_out.quantity = quantity_out;
        traffic_out_ticks.add(tick_out);
        updateTrafficListeners();
    }
}
