package com.briralix.www.bkklogin.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Hands text to the game through a file in the app's files folder. */
public class filesUtil {
    public static final String FILE_NAME = "account.txt";

    public static void setFilesString(Context context, String text) {
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.logE("filesUtil", "write failed: " + e.getMessage());
        }
    }
}
