package com.lormeria.inspect.data.entity;

import java.io.Serializable;

/**
 * A picture entry of SpaceDetailObj.pics. No screen reads its content.
 */
public class PicObj implements Serializable {
}
