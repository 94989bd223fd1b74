/*
 * Bundles an executor, config, package info and load handler; on load it submits a task built from
 * this loader to the executor and reports a fixed priority.
 */
package app.core2;

import android.content.pm.PackageInfo;

import common.LoadHandler;

public final class PackageInfoLoader implements PriorityLoader {

	public final TaskExecutor executor;
	public final Config config;
	public final PackageInfo packageInfo;
	public final LoadHandler handler;

	public PackageInfoLoader(
		TaskExecutor executor,
		Config config,
		PackageInfo packageInfo,
		LoadHandler handler) {
		this.executor = executor;
		this.config = config;
		this.packageInfo = packageInfo;
		this.handler = handler;
	}

	@Override
	public int getPriority() {
		return 26;
	}

	@Override
	public PendingResult load() {
		// Each call submits a new task, and nothing here caches the returned result.
		return executor.submit(new PackageInfoTask(this));
	}
}
