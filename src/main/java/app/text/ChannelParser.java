package app.text;

/**
 * Byte-wise state machine parser for a header made of fixed fields and
 * optional fields selected by a flags byte.
 *
 * <p>Each call of {@link #emit} receives as many bytes as were requested
 * through {@code remaining}; a request of 0 bytes ends the header.</p>
 *
 * <p>State flow:</p>
 * <ol>
 *   <li>State 100: First 3 bytes read; request the flags byte</li>
 *   <li>State 110: Store the flags byte; request 6 fixed bytes</li>
 *   <li>State 120: Fixed bytes read; pick the next field from the flags</li>
 *   <li>State 130: Read a 2-byte little-endian length (flag 4)</li>
 *   <li>State 131: Skip the data of that length</li>
 *   <li>State 140: Skip bytes up to a zero byte (flag 8)</li>
 *   <li>State 150: Skip bytes up to a zero byte (flag 16)</li>
 *   <li>State 160: Read two final bytes (flag 2)</li>
 * </ol>
 */
public class ChannelParser extends BufferedCopier {
    /** Flags byte from the header */
    public int flags = 0;

    /** Current state in the parsing state machine (default: 100) */
    public int state = 100;

    /**
     * Constructor initializes the state machine before first use.
     */
    public ChannelParser() {
        setRemaining(3);  // read initial bytes
        this.state = 100;
    }

    /**
     * Override emit to implement the state machine logic.
     *
     * @param data the byte buffer to process
     * @param offset start offset of valid data
     * @param length number of valid bytes
     */
    @Override
    public void emit(byte[] data, int offset, int length) {
        switch (this.state) {
            case 100:
                // State 100: First bytes read, request the flags byte
                this.state = 110;
                this.remaining = 1;
                break;

            case 110:
                // State 110: Store the flags byte, request the fixed fields
                this.flags = data[offset];

                this.state = 120;
                this.remaining = 6;
                break;

            case 120:
                // State 120: Fixed fields read, continue with the first flagged field
                if ((this.flags & 4) != 0) {
                    this.state = 130;
                    this.remaining = 2;
                } else if ((this.flags & 8) != 0) {
                    this.state = 140;
                    this.remaining = 1;
                } else if ((this.flags & 16) != 0) {
                    this.state = 150;
                    this.remaining = 1;
                } else if ((this.flags & 2) != 0) {
                    this.state = 160;
                    this.remaining = 2;
                } else {
                    this.remaining = 0;
                }
                break;

            case 130:
                // State 130: Read field length (2 bytes, little endian)
                int filenameLength = (data[offset] & 0xFF) + ((data[offset + 1] & 0xFF) << 8);

                if (filenameLength > 0) {
                    // Transition to state 131 to skip the field data
                    this.state = 131;
                    this.remaining = filenameLength;
                } else {
                    // Empty field, continue with the next flagged field
                    if ((this.flags & 8) != 0) {
                        this.state = 140;
                        this.remaining = 1;
                    } else if ((this.flags & 16) != 0) {
                        this.state = 150;
                        this.remaining = 1;
                    } else if ((this.flags & 2) != 0) {
                        this.state = 160;
                        this.remaining = 2;
                    } else {
                        this.remaining = 0;
                    }
                }
                break;

            case 131:
                // State 131: Field data read, continue with the next flagged field
                this.remaining = 0;

                if ((this.flags & 8) != 0) {
                    this.state = 140;
                    this.remaining = 1;
                } else if ((this.flags & 16) != 0) {
                    this.state = 150;
                    this.remaining = 1;
                } else if ((this.flags & 2) != 0) {
                    this.state = 160;
                    this.remaining = 2;
                } else {
                    this.remaining = 0;
                }
                break;

            case 140:
                // State 140: Read one byte until the terminating zero
                if ((byte) (data[offset] & 0xFF) == 0) {
                    if ((this.flags & 16) != 0) {
                        this.state = 150;
                        this.remaining = 1;
                    } else if ((this.flags & 2) != 0) {
                        this.state = 160;
                        this.remaining = 2;
                    } else {
                        this.remaining = 0;
                    }
                }
                // else: stay in state 140, remaining is still 1
                break;

            case 150:
                // State 150: Read one byte until the terminating zero
                if ((byte) (data[offset] & 0xFF) == 0) {
                    if ((this.flags & 2) != 0) {
                        this.state = 160;
                        this.remaining = 2;
                    } else {
                        this.remaining = 0;
                    }
                }
                // else: stay in state 150, remaining is still 1
                break;

            case 160:
                // State 160: Two final bytes read, header done
                this.remaining = 0;
                break;
        }
    }
}
