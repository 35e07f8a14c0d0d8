// Stand-in for LogUtils (com.mojang.logging): skeleton, members added where the mod calls them.
package com.mojang.logging;

public class LogUtils {}
