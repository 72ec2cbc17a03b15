// Stand-in for Fabric Loader: answers from the mods that the host has loaded.
package net.fabricmc.loader.api

class FabricLoader {
    /** The ids of the mods the host has loaded. */
    val loadedMods = HashSet<String>()

    fun isModLoaded(id: String): Boolean = id in loadedMods

    companion object {
        private val instance = FabricLoader()

        @JvmStatic
        fun getInstance(): FabricLoader = instance
    }
}
