/*
 * Binds the abstract user service to the V15 response handler, so every request it sends gets a
 * new handler that carries this service and the request mode.
 */
package dk.alririo.bmp.biauthentication.v15.services;

import android.content.Context;

import dk.alririo.bmp.biauthentication.services.AbstractUserService;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;

public abstract class BIUserServiceV15 extends AbstractUserService<BIUserServiceResponseHandlerV15> {
    public BIUserServiceV15(Context context, int featureId) {
        super(context);
    }

    @Override
    protected BIUserServiceResponseHandlerV15 getInstanceOfResponseHandler(UserServiceRequestMode mode) {
        return new BIUserServiceResponseHandlerV15(this, mode);
    }
}
