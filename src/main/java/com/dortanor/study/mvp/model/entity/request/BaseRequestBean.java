/*
 * Empty base class whose only effect is to give every subclass the Serializable marker.
 */
package com.dortanor.study.mvp.model.entity.request;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {

}
