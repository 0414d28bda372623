package app.text;

public class BufferedCodec extends DatagramConnection {
    public int depth = 1;
    public int counter3 = 0;
    public Source source;


    @Override
    public void abort() {
        synchronized( lock ) {
            this.counter3 = 0;
            try {
                setActive5( false );
            } catch( ErrorException e1 ) {
            }
        }
    }

    public final void resetState() {
        this.depth = 1;
        this.counter3 = 0;
        this.setTimeout( 60 );
        try {
            this.setPort2( 53 );
        } catch( ErrorException e1 ) {
        }
    }

    public BufferedCodec( Object p1, Object p2 ) {
        super( p1, p2 );
        if( p1 instanceof Source ) {
            this.source = (Source)p1;
        }
        this.resetState();
    }

}
