package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's player (the engine is not rebuilt here): UnitySendMessage records each
 * message and logs it, so a run shows what the plug-in sent to the game's scripts.
 */
public class UnityPlayer {
    /** Each message sent, in order, as {gameObject, method, message}. */
    public static final List<String[]> messages = new ArrayList<String[]>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (messages) {
            messages.add(new String[] {gameObject, method, message});
        }
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
