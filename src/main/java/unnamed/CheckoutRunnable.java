package unnamed;

/**
 * Submits the checkout off the main thread.
 */
final class CheckoutRunnable implements Runnable {
	final CheckoutClickListener checkout;

	CheckoutRunnable(CheckoutClickListener checkout) {
		this.checkout = checkout;
	}

	@Override
	public void run() {
		// Each run starts a new thread with a new OrderSubmitTask.
		new Thread(new OrderSubmitTask(this)).start();
	}
}
