// Stand-in for the game engine's thread: the engine is not rebuilt; one single-thread executor
// stands for the thread that runs the engine and its Lua scripts.
package com.solvalia.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fs_Application {
	private static final ExecutorService ENGINE_THREAD = Executors.newSingleThreadExecutor();

	public static void runOnEngineThread(Runnable task) {
		ENGINE_THREAD.execute(task);
	}
}
