package com.jetbrains.keyexchange;

import app.reflect.MethodRegistry;
import app.table.LongKey;

import com.intellij.ide.a.v;
import com.jetbrains.licensing.core.impl.security.util.Verifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DhKeyAgreement extends ExchangeBase {

    private final static long key = LongKey.combine(8854184032160088549L, -1389264859704838002L, null).advance(52490354546030L);

    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;
    private final static Map cipherCache;

    private final static BigInteger prime;

    private final static BigInteger generator;

    private BigInteger sharedValue;

    private BigInteger peerValue;
    private static int mode;

    static {
        try {
            long seed = key ^ 0x31919215338aL;
            cipherCache = new HashMap<>(13);
            setMode(59);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (seed >>> 56);
            for (int ki = 1; ki < 8; ki++) {
                keyBytes[ki] = (byte) (seed << ki * 8 >>> 56);
            }
            cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            // Each chunk of the packed data is prefixed by its length
            String[] strings = new String[5];
            int count = 0;
            String data = "";
            int length = ""
                    .length();
            char chunk = '0';
            int pos = -1;
            while (true) {
                pos++;
                String decoded = decodeUTF8(cipher.doFinal(data.substring(pos, pos + chunk).getBytes("ISO-8859-1"))).intern();
                strings[count++] = decoded;
                if ((pos += chunk) >= length) {
                    break;
                }
                chunk = data.charAt(pos);
            }
            String data2 = "";
            int length2 = ""
                    .length();
            char chunk2 = 'p';
            int pos2 = -1;
            while (true) {
                pos2++;
                String decoded = decodeUTF8(cipher.doFinal(data2.substring(pos2, pos2 + chunk2).getBytes("ISO-8859-1"))).intern();
                strings[count++] = decoded;
                if ((pos2 += chunk2) >= length2) {
                    break;
                }
                chunk2 = data2.charAt(pos2);
            }
            encryptedStrings = strings;
            decryptedStrings = new String[5];
            prime = new BigInteger(decryptString(21653, 0xcc40839351ead65L ^ seed), 16);
            Object[] args = MethodRegistry.wrap(1L);
            Method method = MethodRegistry.method(-5295357000941976041L, seed);
            BigInteger value;
            try {
                value = (BigInteger) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            generator = value;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void setMode(int mode) {
    	DhKeyAgreement.mode = mode;
    }
    public static int getMode() {
    	return mode;
    }
    public static int modeFlag() {
    	int mode = DhKeyAgreement.getMode(); 
    	return (mode == 0) ? 76 : 0;
    }

	public DhKeyAgreement(boolean server, BigInteger value, long keyHigh, BigInteger peerValue, int keyLow) {
        super(server);
        long methodKey = (keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ key;
        long deriveKey = methodKey ^ 0x59dae06bd92cL;
        int deriveHigh = (int) (deriveKey >>> 32);
        int deriveMid = (int) (deriveKey << 32 >>> 48);
        int deriveLow = (int) (deriveKey << 48 >>> 48);
        int flag = ExchangeBase.getFlag();
        try {
            if (flag != 0) {
                check: {
                    try {
                        int bits = server ? 1 : 0;
                        if (keyLow < 0) {
                            if (bits != 0) {
                                break check;
                            }
                            Object[] args = MethodRegistry.noArgs();
                            Method method = MethodRegistry.method(-6211137996546568752L, methodKey);
                            try {
                                bits = (Integer) method.invoke(peerValue, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // The peer value has to be odd
                        if ((bits & 1) != 0) {
                            break check;
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }
                    throw passThrough(new IllegalArgumentException(decryptString(23490, 0x4f1b2d9df3e23d0fL ^ methodKey)));
                }
                sharedValue = derive(deriveHigh, value, deriveMid, deriveLow);
                this.peerValue = peerValue;
            }
            if (keyLow <= 0 && v.x() != null) {
                flag++;
                ExchangeBase.setFlag(flag);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private BigInteger derive(int keyHigh, BigInteger base, int keyMid, int keyLow) {
        try {
            long methodKey = ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ key;
            long verifyKey = methodKey ^ 0x35efc24bf3d8L;
            int verifyHigh = (int) (verifyKey >>> 48);
            long verifySeed = verifyKey << 16 >>> 16;
            int flag = ExchangeBase.getFlag();
            int bit;
            check: {
                Object[] args = MethodRegistry.noArgs();
                Method method = MethodRegistry.method(-746193684223929927L, methodKey);
                int intValue;
                try {
                    intValue = (Integer) method.invoke(base, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                bit = intValue & 1;
                int state = flag;
                if (keyLow > 0) {
                    if (state != 0) {
                        if (bit == 0) {
                            throw passThrough(new IllegalArgumentException(decryptString(14224, 0x701d110007b00d36L ^ methodKey)));
                        }
                        bit = Verifier.verify((short) verifyHigh, decryptString(26745, 0x51189b86c71952deL ^ methodKey), verifySeed) ? 1 : 0;
                    }
                    if (keyHigh < 0) {
                        break check;
                    }
                    state = flag;
                }
                if (state == 0) {
                    break check;
                }
                if (bit != 0) {
                    return base;
                }
                Object[] reduceArgs = MethodRegistry.args(prime);
                Method reduce = MethodRegistry.method(-737628480738324141L, methodKey);
                BigInteger reduced;
                try {
                    reduced = (BigInteger) reduce.invoke(base, reduceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (flag == 0) {
                    return reduced;
                }
                // The reduced value is compared against the generator
                Object[] compareArgs = MethodRegistry.args(generator);
                Method compare = MethodRegistry.method(-729668404682076593L, methodKey);
                try {
                    bit = ((Boolean) compare.invoke(reduced, compareArgs)) ? 1 : 0;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (bit == 0) {
                throw passThrough(new IllegalArgumentException(decryptString(22981, 0x1afc493f3f246360L ^ methodKey)));
            }
            return base;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

	public BigInteger getSharedValue() {
        return sharedValue;
    }

    public BigInteger getPeerValue() {
        return peerValue;
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    private static String decodeUTF8(byte[] byteArray) {
        int len = 0;
        int limit = byteArray.length;
        char[] charArray = new char[limit];
        for(int i = 0; i < limit; ++i) {
            int b = byteArray[i] & 0xFF;
            if(b < 0xC0){
                charArray[len++] = (char) b;
            } else if(b < 0xE0){
                charArray[len++] = (char) (((b & 0x1F)<<6) | (byteArray[++i] & 0x3F));
            } else if(i < limit - 2){
                charArray[len++] = (char) (((b & 0xF)<<12) | ((byteArray[++i] & 0x3F)<<6) | (byteArray[++i] & 0x3F));
            }
        }
        return new String(charArray, 0, len);
    }

	private static String decryptString(int ci, final long g) {
        try {
            int slot = ci ^ (int) (g & 0x7fffL) ^ 0x4f3b;
            if (decryptedStrings[slot] == null) {
                Object[] instance;
                try {
                    Long threadId = Thread.currentThread().getId();
                    instance = (Object[]) cipherCache.get(threadId);
                    if (instance == null) {
                        instance = new Object[3];
                        instance[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
                        instance[1] = SecretKeyFactory.getInstance("DES");
                        instance[2] = new IvParameterSpec(new byte[8]);
                        cipherCache.put(threadId, instance);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("com/jetbrains/b/a/a/a/c/a/g", e);
                }
                byte[] keyBytes = new byte[8];
                keyBytes[0] = (byte) (g >>> 56);
                for (int ki = 1; ki < 8; ki++) {
                    keyBytes[ki] = (byte) (g << ki * 8 >>> 56);
                }
                DESKeySpec des = new DESKeySpec(keyBytes);
                SecretKey secretKey = ((SecretKeyFactory) instance[1]).generateSecret(des);
                ((Cipher) instance[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) instance[2]);
                byte[] bytes = encryptedStrings[slot].getBytes("ISO-8859-1");
                decryptedStrings[slot] = decodeUTF8(((Cipher) instance[0]).doFinal(bytes));
            }
            return decryptedStrings[slot];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
	}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
