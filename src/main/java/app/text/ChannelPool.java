package app.text;

import java.util.Vector;

public class ChannelPool {

   public Slot[] channels = new Slot[3];;

   public Logger2 logger;

   public Chunk buildMessage(int index, boolean decrease) {
      Slot slot = this.channels[index];
      if (!slot.ready) return null;

      long now = System.currentTimeMillis();
      if (decrease) {
         // A slot that is not disposed needs an unexpired watchdog.
         boolean flag = slot.disposed;
         if (!flag) {
            long watchdog = slot.watchdog;
            if (watchdog == 0L || watchdog < now) {
               return null;
            }
         }
         if (!flag && slot.watchdog != 0L) {
            slot.logger.log(StringCipher.decode("", 4477, 41, 88));
         }
      }

      Chunk chunk = new Chunk();
      chunk.timestamp = (int) (((now - slot.startedAt) * 1000) / 8);

      long[] ranges;
      if (slot.ranges.head != null) {
         Vector<RangeNode> nodes = new Vector<>();
         for (RangeNode node = slot.ranges.head; node != null; node = node.next) {
            nodes.add(node);
         }
         int length = nodes.size() * 2;
         long[] all = new long[length];
         int pos = 0;
         // Flatten the nodes into (low, high) pairs in reverse list order.
         for (int i = nodes.size() - 1; i >= 0; i--) {
            RangeNode node = nodes.get(i);
            all[pos++] = node.low;
            all[pos++] = node.high;
         }

         int headerBytes = Messages.getLength(all[1]) + 1 + Messages.getLength(chunk.timestamp) + 8
               + Messages.getLength((long) (int) (all[1] - all[0]));
         int count = 1;
         for (int i = 2; i < length; i += 2) {
            long headerRange = all[i - 2] - all[i + 1] - 2L;
            headerBytes = headerBytes + Messages.getLength(headerRange) + Messages.getLength(all[i + 1] - all[i]);
            if (headerBytes >= 1200) {
               break;
            }
            count++;
         }

         int startIndex = count * 2;
         if (startIndex == length) {
            ranges = all;
         } else {
            long[] copy = new long[startIndex];
            long[] headerRanges = new long[length - startIndex];
            System.arraycopy(all, 0, copy, 0, copy.length);
            System.arraycopy(all, startIndex, headerRanges, 0, headerRanges.length);
            // Ranges that do not fit go back to the slot.
            slot.ranges.ranges(headerRanges);
            ranges = copy;

            // Debug logging for elements not in copy.
            slot.logger.log(StringCipher.decode("", 4518, 66, 107) + headerRanges[1]);
         }
      } else {
         ranges = new long[0];
      }

      chunk.ranges = ranges;
      slot.message = chunk;
      slot.watchdog = 0L;
      slot.disposed = false;
      slot.ready = false;
      slot.timeout = 0;

      return chunk;
   }

   public void log(String text) {
      this.logger.logWarning(StringCipher.decode("", 4644, 18, 64) + text);
   }

   public ChannelPool(Logger2 logger) {
      this.logger = logger;
      this.channels[0] = new Slot(this);
      this.channels[1] = new Slot(this);
      this.channels[2] = new Slot(this);
   }
}
