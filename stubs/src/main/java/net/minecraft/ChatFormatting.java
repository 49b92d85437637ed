// Stand-in for Minecraft's ChatFormatting: the chat formatting codes the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED
}
