/*
 * Stand-in for the phone's GPU under Robolectric, which has no EGL: it answers libGDX's check for
 * OpenGL ES 2.0 as a device that has it. No frame is drawn, since Robolectric has no GL surface.
 */
package com.ixraria.tictactoe.shadows;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
