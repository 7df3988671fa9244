/*
 * Holds sixteen fixed codes that PlayControlLayer returns from b(); every code its event handler
 * matches on is here, plus 209.
 */
package com.bytedance.eai.course.video.layer.playcontrol

// Event codes the play control layer listens to.
internal class ReservedEventCodes : ArrayList<Int>() {
    init {
        add(101)
        add(106)
        add(104)
        add(105)
        add(107)
        add(108)
        add(200)
        add(102)
        add(300)
        add(304)
        // 209 is also the code of the seek command that setSpeed sends.
        add(209)
        add(208)
        add(1004)
        add(1005)
        add(1006)
        add(1007)
    }
}
