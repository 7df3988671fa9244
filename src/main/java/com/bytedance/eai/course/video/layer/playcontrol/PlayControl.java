/*
 * Declares no members of its own and only extends the videoshop type i.
 */
package com.bytedance.eai.course.video.layer.playcontrol;

import com.ss.android.videoshop.api.i;

public interface PlayControl extends i {
}
