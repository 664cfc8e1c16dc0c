/*
 * Sends every ready item of a PendingBatch to the batch's RemoteService, traces each item whether
 * it is sent or skipped, and then drops the item list.
 */
package app.task;

import android.os.Bundle;
import android.os.RemoteException;

import app.codec.Errors;

import app.trace.Tracer;

import java.util.ArrayList;

import app.remote.RemoteService;

/** Sends the ready items of a pending batch and clears the batch. */
public final class QueueFlusher implements Runnable {

	public final PendingBatch holder;

	public QueueFlusher(PendingBatch item) {
		this.holder = item;
	}

	@Override
	public final void run() {

		holder.state = 3;

		String permit = holder.tag;

		Tracer.trace(5);

		ArrayList items = holder.items;
		if (items != null) {

			for (int i = 0; i < items.size(); i++) {

				PendingItem r = (PendingItem)items.get(i);

				if (r.ready) {

					try {
						RemoteService s = holder.service;
						String c = r.source;
						Bundle p = r.extras;

						s.send(r.getCode(), p, "app", c);

						Tracer.trace(2);

					} catch (RemoteException e) {
						// A failed send is reported, and the loop goes on with the next item.
						Errors.report(e, holder.context);
					}
				} else {
					// dropped
					Tracer.trace(2);
				}
			}

			// Clearing the list means a later run sends nothing.
			holder.items = null;
		}
	}

}
