// Replaces Matisse 0.5's GlideEngine: the system picker loads its own thumbnails, so it holds nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
