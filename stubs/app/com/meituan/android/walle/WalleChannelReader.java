// Stand-in for Walle's channel reader (com.meituan.android.walle), which no registry here serves.
// Walle reads a channel block that its packer writes into the signed apk; this build writes none,
// so there is never a channel to read.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
