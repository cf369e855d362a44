// Stand-in for the cmcc ID-card reader (com.cmcc.nativepackage.IDCard, a JNI library on a serial port).
// The reader is a device: the device script puts a card on it by setting "card" (9 texts: name, sex,
// nation, birth date, address, card number, issuing office, validity, photo path), null = no card.
// Return codes: 0 ok, 3000 execution failed, 3001 no reader, 3004 no card.
package com.cmcc.nativepackage;

public class IDCard {

    /** The card on the reader, null when there is none. */
    public static String[] card = null;

    private static boolean opened = false;

    /** devType 4 = serial port. */
    public static int openIDCard(int devType, String param1, String param2) {
        if (devType != 4) {
            return 3001;
        }
        opened = true;
        return 0;
    }

    public static int initialIDCard() {
        return opened ? 0 : 3000;
    }

    public static int getIDCardVersion(byte[] version) {
        if (!opened || version == null || version.length < 3) {
            return 3000;
        }
        version[0] = 1;
        version[1] = 0;
        version[2] = 0;
        return 0;
    }

    public static int getIdCardInfo(String[] texts, byte[] icon) {
        if (!opened) {
            return 3000;
        }
        String[] current = card;
        if (current == null) {
            return 3004;
        }
        System.arraycopy(current, 0, texts, 0, Math.min(current.length, texts.length));
        return 0;
    }

    public static int closeIDCard() {
        opened = false;
        return 0;
    }
}
