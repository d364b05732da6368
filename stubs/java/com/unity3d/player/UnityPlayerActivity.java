package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's host activity (the engine is not rebuilt here): a plain Activity that the
 * game app starts, on which the game's scripts call the plug-in.
 */
public class UnityPlayerActivity extends Activity {
}
