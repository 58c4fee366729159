// Stand-in for Minecraft's client (the host is not rebuilt here): only the client mixin names it,
// and the stand-in host applies no mixin.
package net.minecraft;

public class class_310 {
}
