package app.text;

import java.math.BigInteger;

public class ArithmeticSieve {
  public BigInteger start, limit, step;
  public boolean[] marked;
  public int [] primes = new int[3511];
  public int position;

  public ArithmeticSieve(BigInteger start, BigInteger limit, BigInteger step) throws CryptoException2 {
    this.start = start;
    this.limit = limit;
    this.step = step;
    this.position = 0;
    initPrimes();
    sieve();
  }

  public BigInteger next() throws CryptoException2 {

    int i = position;
    while (i < marked.length && marked[i]) {
      i++;
    } 

    if (i == marked.length) {
      start = start.add(step.multiply(BigInteger.valueOf(marked.length)));
      if (start.compareTo(limit) > 0) return null;
      position = 0;
      sieve();
      return next();
    } else {
      position = i + 1;
      return start.add(step.multiply(BigInteger.valueOf(i)));
    }
  }

  public void initPrimes() {
    int x=1, y=1, tested=1, i;

    primes[0] = 1;

    for (x = 3; x <= 32719; x += 2) {

      for (i = 1; i < tested; i++) {
        if (x % primes[i] == 0) {
          i = tested + 1;
        }
      }

      if (i == tested) {
        primes[y] = x;
        // trial division uses at most the first 54 odd primes
        tested = Math.min(y, 54);
        y++;
      }
    }
  }

  public void sieve() throws CryptoException2 {

    int i, p, j, len;
    BigInteger x, inv;

    if (step.equals(BigInteger.ZERO)) {
      throw new CryptoException2(TextCodec.xorString("", 0, 26, 52));
    }

    len = limit.subtract(start).divide(step).add(BigInteger.ONE).intValue();

    marked = new boolean[len < 32768 ? len : 32768];
  
    for (i = 0; i < 3511; i++) {
      inv = step.modInverse(BigInteger.valueOf(primes[i]));

      p = primes[i];
      x = start;
      if (inv.intValue() > 0) {
        j = (int)(((p - x.mod(BigInteger.valueOf(p)).intValue()) * inv.intValue()) % p);

        /* do not mark the prime itself when it is one of the candidates */
        boolean doCompute = ((int)((x.bitLength() + 31) / 32) <= 1 ? (x.add(step.multiply(BigInteger.valueOf(j))).intValue() != p) : true);

        while (true) {
          if (doCompute) {

            if (j < marked.length) {
              marked[j] = true;
            } else {
              break;
            }
            doCompute = false;
          } else {
            j += p;
            doCompute = true;
          }
        }
      }
    }
  }
}
