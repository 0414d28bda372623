package com.fenvetro.mobtr.api.io;

import java.io.IOException;

/**
 * A stream in a chain that may hold data of a finished message. {@link #suck()} is called at each
 * message boundary: the stream consumes whatever still belongs to that message, so the next
 * message starts in step, and passes the call on down the chain.
 */
public interface SuckingStream {

	void suck() throws IOException;
}
