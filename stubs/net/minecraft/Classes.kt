// Stand-in for Minecraft, the host: only the classes that VanillaHitboxMixin names.
package net.minecraft

class class_4587
class class_4588
class class_10932

/** The entity render dispatcher, whose method_3956 draws vanilla hitboxes (nothing here). */
class class_898 {
    companion object {
        @JvmStatic
        fun method_3956(pose: class_4587, vc: class_4588, state: class_10932) {}
    }
}
