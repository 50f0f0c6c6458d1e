package dk.alririo.bmp.biometric.interfaces;

import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

/**
 * Callbacks the host application implements to learn the outcome of a biometric check, receiving
 * the activity that started the flow and the model that was checked.
 */
public interface IBiometricsStandardApplication {

    /**
     * Called when biometric model was recognized correctly
     * @param lauchedFromActivity begining activity (launcher, registration, etc...)
     * @param jsonModel biometric model
     */
    void onBiometricsRecognized( BaseActivity lauchedFromActivity, Serializable jsonModel);

    /**
     * Called when biometric model was not recognized correctly
     * @param lauchedFromActivity begining activity (launcher, registration, etc...)
     * @param jsonModel biometric model
     */
    void onBiometricsRejected(BaseActivity lauchedFromActivity, Serializable jsonModel);

}
