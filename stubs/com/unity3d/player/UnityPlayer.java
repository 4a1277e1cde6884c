// Stand-in for Unity's UnityPlayer.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Logs under tag gameObject.method, whereas Unity delivers the message to a GameObject.
        android.util.Log.i(gameObject + "." + method, message);
    }
}
