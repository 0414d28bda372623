package app.text;

public class LargeInt {
    public static final String overflowMessage = SdkUtils.xorString("", 0, 16, 80);
    public static final String zeroMessage = SdkUtils.xorString("", 16, 16, 102);
    public static final LargeInt ZERO = new LargeInt(0);
    public static final LargeInt ONE = new LargeInt(1);
    public int[] words;
    public int size;
    // Sign flag: true unless the value is negative
    public boolean negative;

    public LargeInt(int word) {
        this.words = new int[768];
        this.words[0] = word;
        this.size = 1;
        this.negative = true;
    }

    public static void shiftLeftOne(LargeInt value) throws CryptoException2 {
        int i = value.size;
        if (i >= 768) {
            throw new CryptoException2(overflowMessage);
        }
        value.words[i] = 0;
        while (i >= 1) {
            value.words[i] = (value.words[i] << 1) | (value.words[i - 1] >>> 31);
            i--;
        }
        value.words[0] = value.words[0] << 1;
        if (value.words[value.size] != 0) {
            value.size++;
        }
    }

    public static int getBit(LargeInt value, int bit) {
        return (value.words[(bit - 1) >> 5] >>> ((bit - 1) & 31)) & 1;
    }

    public static boolean overflowsSub(int a, int b) {
        return a < 0 ^ a < b ^ b < 0;
    }

    public static void shiftRightOne(LargeInt value) throws CryptoException2 {
        int i = 0;
        int length = value.size;
        if (length > 768) {
            throw new CryptoException2(overflowMessage);
        }
        value.words[length] = 0;
        while (i < value.size) {
            value.words[i] = (value.words[i] >>> 1) | (value.words[i + 1] << 31);
            i++;
        }
        int last = value.size - 1;
        if (value.words[last] != 0 || value.size <= 1) {
            return;
        }
        value.size--;
    }

    // result = |minuend| - |subtrahend|; the minuend must not be the smaller one
    public static void subtractMagnitude(LargeInt minuend, LargeInt subtrahend, LargeInt result) {
        if (isEqualTo(minuend, subtrahend)) {
            setToOne(result);
            return;
        }
        int i = 0;
        long carry = 0;
        int minuendSize = minuend.size;
        int subtrahendSize = subtrahend.size;
        while (i < subtrahendSize) {
            long difference = ((minuend.words[i] & 4294967295L) - (subtrahend.words[i] & 4294967295L)) + (carry >> 32);
            result.words[i] = (int) difference;
            i++;
            carry = difference;
        }
        int borrow = (int) (carry >> 32);
        while (i < minuendSize && borrow != 0) {
            result.words[i] = minuend.words[i] - 1;
            borrow = result.words[i] == -1 ? 1 : 0;
            i++;
        }
        while (i < minuendSize) {
            result.words[i] = minuend.words[i];
            i++;
        }
        result.size = minuendSize;
        while (result.words[result.size - 1] == 0) {
            int currentSize = result.size;
            if (currentSize <= 1) {
                break;
            }
            result.size--;
        }
        result.negative = true;
    }

    public static boolean overflowsCompare(int a, int b) {
        return a < 0 ^ a > b ^ b < 0;
    }

    public static boolean isZero(LargeInt value) {
        if (value.size >= 1 && (value.size != 1 || value.words[0] != 0)) {
            for (int i = 0; i < value.size; i++) {
                if (value.words[i] != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void fillRandom(LargeInt value, int count) throws CryptoException2 {
        if (count >= 768) {
            throw new CryptoException2(overflowMessage);
        }
        ByteProcessor source = RandomBytes.create();
        byte[] buffer = new byte[4];
        for (int i = 0; i < count; i++) {
            byte[] chunk = new byte[Math.min(buffer.length, 4)];
            source.fill(chunk);
            System.arraycopy(chunk, 0, buffer, 0, chunk.length);
            value.words[i] = (int) ByteUtils.bytesToLong(buffer, 0, 4);
        }
        value.size = count;
        value.negative = true;
        System.arraycopy(ZERO.words, 0, value.words, count, 768 - count);
    }

    public static void fromBytes(byte[] bytes, LargeInt result) throws CryptoException2 {
        fromBytesRange(bytes, 0, bytes.length, result);
    }

    // Reads big-endian bytes into the little-endian word array
    public static void fromBytesRange(byte[] bytes, int offset, int length, LargeInt result) throws CryptoException2 {
        int remaining = length;
        int shift = 0;
        if ((remaining >>> 2) > 768) {
            throw new CryptoException2(overflowMessage);
        }
        result.size = remaining >> 2;
        for (int i = 0; i < result.size; i++) {
            result.words[i] = (((bytes[(offset + remaining) - 4] & 255) << 24) | ((bytes[(offset + remaining) - 3] & 255) << 16) | ((bytes[(offset + remaining) - 2] & 255) << 8)) | (bytes[(offset + remaining) - 1] & 255);
            remaining -= 4;
        }
        if (remaining > 0) {
            result.size++;
            result.words[result.size - 1] = 0;
            int last = result.size - 1;
            for (int j = remaining; j > 0; j--) {
                result.words[last] = result.words[last] | ((bytes[(offset + j) - 1] & 255) << shift);
                shift += 8;
            }
        }
        while (result.words[result.size - 1] == 0 && result.size > 1) {
            result.size--;
        }
    }

    public static boolean isGreater(LargeInt a, LargeInt b) {
        if (a.size == b.size) {
            int i = a.size - 1;
            while (i > 0 && a.words[i] == b.words[i]) {
                i--;
            }
            return overflowsCompare(a.words[i], b.words[i]);
        }
        return a.size > b.size;
    }

    public static void shiftRight(LargeInt value, int bits) throws CryptoException2 {
        int i = 0;
        if (bits == 0) {
            return;
        }
        if (value.size > 768) {
            throw new CryptoException2(overflowMessage);
        }
        int wordShift = bits >>> 5;
        int bitShift = bits & 31;
        if (wordShift >= value.size) {
            value.size = 1;
            value.words[0] = 0;
        } else if (bitShift == 0) {
            while (true) {
                int oldSize = value.size;
                if (i >= oldSize - wordShift) {
                    value.size = oldSize - wordShift;
                    return;
                }
                value.words[i] = value.words[i + wordShift];
                i++;
            }
        } else {
            while (i < (value.size - wordShift) - 1) {
                value.words[i] = (value.words[i + wordShift] >>> bitShift) | (value.words[i + wordShift + 1] << (32 - bitShift));
                i++;
            }
            int oldSize = value.size;
            value.words[(value.size - wordShift) - 1] = value.words[oldSize - 1] >>> bitShift;
            int currentSize = value.size;
            if (value.words[(value.size - wordShift) - 1] == 0 && oldSize - wordShift > 1) {
                value.size = (oldSize - wordShift) - 1;
            } else {
                value.size = currentSize - wordShift;
            }
        }
    }

    // result = a - b, taking the sign flags into account
    public static void addSigned(LargeInt a, LargeInt b, LargeInt result) throws CryptoException2 {
        if (!a.negative && b.negative) {
            a.negative = true;
            subtractSigned(a, b, result);
            a.negative = false;
            result.negative = false;
        } else if (a.negative && !b.negative) {
            b.negative = true;
            subtractSigned(a, b, result);
            b.negative = false;
            result.negative = true;
        } else if (!a.negative && !b.negative) {
            a.negative = true;
            b.negative = true;
            addSigned(b, a, result);
            if (b != result) {
                b.negative = false;
            }
            if (a != result) {
                a.negative = false;
            }
        } else {
            if (isGreater(b, a)) {
                subtractMagnitude(b, a, result);
                result.negative = false;
            } else {
                subtractMagnitude(a, b, result);
            }
            if (!a.negative && !b.negative) {
                result.negative = !result.negative;
            }
        }
    }

    // result = value mod modulus, by shift-and-subtract
    public static void modMultiply(LargeInt value, LargeInt modulus, LargeInt result) throws CryptoException2 {
        if (value.size <= 768 && modulus.size <= 768 && modulus.size <= 768) {
            if (isZero(modulus)) {
                throw new CryptoException2(zeroMessage);
            }
            LargeInt difference = new LargeInt(1);
            setToOne(result);
            int bitLength = bitLength(value);
            while (bitLength >= 1) {
                shiftLeftOne(result);
                result.words[0] = result.words[0] | getBit(value, bitLength);
                if (isGreater(result, modulus)) {
                    addSigned(result, modulus, difference);
                    assign(result, difference);
                } else if (isEqualTo(result, modulus)) {
                    setToOne(result);
                }
                bitLength--;
            }
            return;
        }
        throw new CryptoException2(overflowMessage);
    }

    public static void setBit(LargeInt value, int bit, boolean set) throws CryptoException2 {
        if (value.size > 768) {
            throw new CryptoException2(overflowMessage);
        }
        int wordIndex = bit >>> 5;
        if (wordIndex >= 768) {
            throw new CryptoException2(overflowMessage);
        }
        if (set) {
            value.words[wordIndex] = value.words[wordIndex] | (1 << (bit & 31));
        } else {
            value.words[wordIndex] = value.words[wordIndex] & (~(1 << (bit & 31)));
        }
        if (wordIndex >= value.size) {
            value.size = wordIndex + 1;
        }
    }

    // result = |a| + |b|; a must have at least as many words as b
    public static void addMagnitude(LargeInt a, LargeInt b, LargeInt result) {
        boolean carryOut = true;
        result.negative = true;
        int[] aWords = a.words;
        int[] bWords = b.words;
        int[] resultWords = result.words;
        int aSize = a.size;
        int bSize = b.size;
        int i = 0;
        long sum = 0;
        while (i < bSize) {
            long next = (aWords[i] & 4294967295L) + (bWords[i] & 4294967295L) + (sum >>> 32);
            resultWords[i] = (int) next;
            i++;
            sum = next;
        }
        int carry = (int) (sum >>> 32);
        while (true) {
            if (i >= aSize || carry == 0) {
                break;
            }
            resultWords[i] = aWords[i] + 1;
            carry = resultWords[i] == 0 ? 1 : 0;
            i++;
        }
        while (i < aSize) {
            resultWords[i] = aWords[i];
            i++;
        }
        if (carry == 0) {
            carryOut = false;
        }
        if (carryOut) {
            result.words[aSize] = 1;
            aSize++;
            result.size = aSize;
        } else {
            result.size = aSize;
        }
        if (!a.negative && !b.negative) {
            result.negative = false;
        }
    }

    public static void trim(LargeInt value) throws CryptoException2 {
        if (value.size > 768) {
            throw new CryptoException2(overflowMessage);
        }
        int i = value.size - 1;
        while (i > 0 && value.words[i] == 0) {
            i--;
        }
        value.size = i + 1;
    }

    // result = a + b, taking the sign flags into account
    public static void subtractSigned(LargeInt a, LargeInt b, LargeInt result) throws CryptoException2 {
        if (a.size > 768 || b.size > 768) {
            throw new CryptoException2(overflowMessage);
        }
        if (a.negative && !b.negative) {
            b.negative = true;
            addSigned(a, b, result);
            if (b != result) {
                b.negative = false;
            }
        } else if (!a.negative && b.negative) {
            a.negative = true;
            addSigned(b, a, result);
            if (a != result) {
                a.negative = false;
            }
        } else if (a.size < b.size) {
            addMagnitude(b, a, result);
        } else {
            addMagnitude(a, b, result);
        }
    }

    public static void multiply(LargeInt a, LargeInt b, LargeInt result) throws CryptoException2 {
        if (a.size > 768 || b.size > 768) {
            throw new CryptoException2(overflowMessage);
        }
        if (isZero(a) || isZero(b)) {
            setToOne(result);
            return;
        }
        int aSize = a.size;
        int bSize = b.size;
        int[] aWords = a.words;
        int[] bWords = b.words;
        int[] resultWords = result.words;
        long carry = 0;
        int outIndex = 0;
        for (int i = 0; i < bSize; i++) {
            carry += (bWords[i] & 4294967295L) * (aWords[0] & 4294967295L);
            resultWords[outIndex] = (int) carry;
            carry >>>= 32;
            outIndex++;
        }
        resultWords[outIndex] = (int) carry;
        int row = 1;
        while (row < aSize) {
            int column = row;
            carry = 0;
            for (int i = 0; i < bSize; i++) {
                carry += (bWords[i] & 4294967295L) * (aWords[row] & 4294967295L) + (resultWords[column] & 4294967295L);
                resultWords[column] = (int) carry;
                carry >>>= 32;
                column++;
            }
            resultWords[bSize + row] = (int) carry;
            row++;
        }
        int productSize = aSize + bSize;
        result.size = productSize;
        result.negative = a.negative ^ b.negative ? false : true;
        trim(result);
    }

    public static boolean isEqualTo(LargeInt a, LargeInt b) {
        if (a.size != b.size) {
            return false;
        }
        if (!(a.negative ^ b.negative) || (isZero(a) && isZero(b))) {
            for (int i = 0; i < a.size; i++) {
                if (a.words[i] != b.words[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void swapFirst(LargeInt[] first, LargeInt[] second) {
        LargeInt largeInt = first[0];
        first[0] = second[0];
        second[0] = largeInt;
    }

    public static boolean testBit(LargeInt value, int bit) {
        return bit >= 0 && ((1 << (bit & 31)) & value.words[bit >>> 5]) != 0;
    }

    public static boolean isEven(LargeInt value) {
        return (value.words[0] & 1) == 0;
    }

    public static void assign(LargeInt target, LargeInt source) {
        int[] sourceWords = source.words;
        System.arraycopy(sourceWords, 0, target.words, 0, sourceWords.length);
        target.size = source.size;
        target.negative = source.negative;
    }

    public static int bitLength(LargeInt value) {
        int zero = 0;
        int top = value.size - 1;
        while (top > 1 && value.words[top] == 0) {
            top--;
        }
        int word = value.words[top];
        int bits = top << 5;
        while (overflowsCompare(word, zero)) {
            bits++;
            word >>>= 1;
        }
        return bits;
    }

    // Binary extended Euclidean algorithm over value and modulus
    public static void modInverse(LargeInt value, LargeInt modulus, LargeInt gcd, LargeInt inverse) throws CryptoException2 {
        if (modulus.size > 768 || value.size > 768) {
            throw new CryptoException2(overflowMessage);
        }
        if (isZero(modulus) || isZero(value)) {
            throw new CryptoException2(zeroMessage);
        }
        LargeInt x = new LargeInt(1);
        LargeInt y = new LargeInt(1);
        LargeInt u = new LargeInt(1);
        LargeInt v = new LargeInt(1);
        LargeInt factor = new LargeInt(1);
        LargeInt[] factorRef = {factor};
        LargeInt coefD = new LargeInt(1);
        LargeInt[] coefDRef = {coefD};
        LargeInt[] tempRef = {new LargeInt(1)};
        LargeInt[] coefARef = {new LargeInt(1)};
        LargeInt[] coefBRef = {new LargeInt(1)};
        LargeInt[] coefCRef = {new LargeInt(1)};
        assign(x, modulus);
        assign(y, value);
        factorRef[0].size = 1;
        factorRef[0].words[0] = 1;
        while (isEven(x) && isEven(y)) {
            shiftRightOne(x);
            shiftRightOne(y);
            shiftLeftOne(factorRef[0]);
        }
        assign(u, x);
        assign(v, y);
        setToOne(coefBRef[0]);
        setToOne(coefCRef[0]);
        coefDRef[0].size = 1;
        coefDRef[0].words[0] = 1;
        while (true) {
            if (isEven(u)) {
                shiftRightOne(u);
                if (isEven(coefARef[0]) && isEven(coefBRef[0])) {
                    shiftRightOne(coefARef[0]);
                    shiftRightOne(coefBRef[0]);
                    continue;
                }
                subtractSigned(coefARef[0], y, tempRef[0]);
                swapFirst(coefARef, tempRef);
                shiftRightOne(coefARef[0]);
                addSigned(coefBRef[0], x, tempRef[0]);
                swapFirst(coefBRef, tempRef);
                shiftRightOne(coefBRef[0]);
                continue;
            }
            while (isEven(v)) {
                shiftRightOne(v);
                if (isEven(coefCRef[0]) && isEven(coefDRef[0])) {
                    shiftRightOne(coefCRef[0]);
                    shiftRightOne(coefDRef[0]);
                    continue;
                }
                subtractSigned(coefCRef[0], y, tempRef[0]);
                swapFirst(coefCRef, tempRef);
                shiftRightOne(coefCRef[0]);
                addSigned(coefDRef[0], x, tempRef[0]);
                swapFirst(coefDRef, tempRef);
                shiftRightOne(coefDRef[0]);
            }
            if (!isGreater(u, v) && !isEqualTo(u, v)) {
                addSigned(v, u, v);
                addSigned(coefCRef[0], coefARef[0], tempRef[0]);
                swapFirst(coefCRef, tempRef);
                addSigned(coefDRef[0], coefBRef[0], tempRef[0]);
                swapFirst(coefDRef, tempRef);
            } else {
                addSigned(u, v, u);
                addSigned(coefARef[0], coefCRef[0], tempRef[0]);
                swapFirst(coefARef, tempRef);
                addSigned(coefBRef[0], coefDRef[0], tempRef[0]);
                swapFirst(coefBRef, tempRef);
            }
            if (isZero(u)) {
                multiply(factorRef[0], v, tempRef[0]);
                swapFirst(factorRef, tempRef);
                LargeInt scaled = factorRef[0];
                if (scaled != factor) {
                    factor = scaled;
                }
                LargeInt coefficient;
                while (true) {
                    coefficient = coefDRef[0];
                    if (coefficient.negative) {
                        break;
                    }
                    subtractSigned(coefficient, modulus, tempRef[0]);
                    swapFirst(tempRef, coefDRef);
                }
                LargeInt reduced = coefD != coefficient ? coefficient : coefD;
                assign(gcd, factor);
                assign(inverse, reduced);
                return;
            }
        }
    }

    // Word-by-word Montgomery multiplication of a and b modulo modulus
    public static void montgomeryMultiply(LargeInt a, LargeInt b, LargeInt modulus, int factor, int wordCount, LargeInt result) throws CryptoException2 {
        if (a.size > 768 || b.size > 768 || modulus.size > 768 || wordCount >= 768) {
            throw new CryptoException2(overflowMessage);
        } else if (isZero(modulus)) {
            throw new CryptoException2(zeroMessage);
        } else {
            for (int i = 0; i <= wordCount; i++) {
                result.words[i] = 0;
            }
            int bLow = b.words[0];
            for (int i = 0; i < wordCount; i++) {
                int aWord = a.words[i];
                int resultLow = result.words[0];
                long aWordUnsigned = aWord & 4294967295L;
                long bProduct = (b.words[0] & 4294967295L) * aWordUnsigned;
                long quotient = (aWord * bLow + resultLow) * factor & 4294967295L;
                long modulusProduct = (modulus.words[0] & 4294967295L) * quotient;
                long initialCarry = 0 & 4294967295L;
                long sum = (((bProduct & 4294967295L) + (modulusProduct & 4294967295L) + (resultLow & 4294967295L) + initialCarry) >>> 32)
                        + (bProduct >>> 32) + (modulusProduct >>> 32) + initialCarry;
                int carryLow = (int) sum;
                int carryHigh = (int) (sum >>> 32);
                for (int j = 1; j < wordCount; j++) {
                    long bTerm = (b.words[j] & 4294967295L) * aWordUnsigned;
                    long modulusTerm = (modulus.words[j] & 4294967295L) * quotient;
                    long low = (bTerm & 4294967295L) + (modulusTerm & 4294967295L) + (result.words[j] & 4294967295L) + (carryLow & 4294967295L);
                    result.words[j - 1] = (int) low;
                    long high = (low >>> 32) + (bTerm >>> 32) + (modulusTerm >>> 32) + (carryHigh & 4294967295L);
                    carryLow = (int) high;
                    carryHigh = (int) (high >>> 32);
                }
                long last = (result.words[wordCount] & 4294967295L) + (carryLow & 4294967295L);
                result.words[wordCount - 1] = (int) last;
                result.words[wordCount] = (int) ((last >>> 32) + (carryHigh & 4294967295L));
            }
            result.size = wordCount + 1;
            trim(result);
            if (isGreater(result, modulus)) {
                addSigned(result, modulus, result);
            }
            result.size = wordCount;
        }
    }

    // Clears all words, leaving a one-word zero
    public static void setToOne(LargeInt value) {
        int[] zeroWords = ZERO.words;
        System.arraycopy(zeroWords, 0, value.words, 0, zeroWords.length);
        value.size = 1;
    }
}
