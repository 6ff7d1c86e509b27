package com.alrobex;

import net.fabricmc.loader.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Starts the loader stand-in before JUnit loads any test class, so Mixin weaves the classes they use. */
public class KnotSession implements LauncherSessionListener {

	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Knot.start();
		} catch (Exception e) {
			// launcherSessionOpened cannot throw checked exceptions, so a failed start is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
