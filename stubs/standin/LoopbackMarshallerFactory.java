// Stands in for the gateway's key exchange on loopback runs and tests. The stand-in holds no
// private key for the public key shipped in TransportService, so runs and tests select this
// factory through the client's own factory property
// (-Dcom.fenvetro.mobtr.api.MobileSessionMarshallerFactory=standin.LoopbackMarshallerFactory) and
// set the client's cipher setting, -Dmarshaller.encryption=NONE, which DefaultMarshallerFactory
// supports. The shipped key and the client's code stay as they are.
package standin;

import com.fenvetro.mobtr.api.Marshaller;
import com.fenvetro.mobtr.api.MarshallerParams;
import com.fenvetro.mobtr.api.UnsupportedMarshallerParamsException;
import com.fenvetro.mobtr.api.io.DefaultMarshallerFactory;

public class LoopbackMarshallerFactory extends DefaultMarshallerFactory {

    /**
     * A marshaller the client starts (no key yet) takes the cipher from "marshaller.encryption"
     * when that is set; one made from received parameters keeps them.
     */
    @Override
    public Marshaller createMarshaller(MarshallerParams params) throws UnsupportedMarshallerParamsException {
        String encryption = System.getProperty("marshaller.encryption");
        if (encryption != null && params.getKey() == null) params.setEncryption(encryption);
        return super.createMarshaller(params);
    }
}
