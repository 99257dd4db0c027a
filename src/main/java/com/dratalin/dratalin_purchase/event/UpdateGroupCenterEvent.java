/*
 * Empty marker class; it holds no data, so only its type tells receivers what happened.
 */
package com.dratalin.dratalin_purchase.event;

public class UpdateGroupCenterEvent  {

}
