package com.ibm.mask.imask;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.MissingResourceException;

/**
 * A SimpleBeanInfo extension which extends the java.beans.SimpleBeanInfo 
 * class and provides beans with read access to the BeanInfo attributes.
 */
public class IMaskBeanInfo extends SimpleBeanInfo
{

    private static final Class beanClass = IMask.class;

	public IMaskBeanInfo() {
	}

    /**
     * This method returns an image object which represents a beans
     * icon. Beans these images in their tool boxes and property 
     * boxes
     *
     * @param iconKind	The integer value versions maps to one of
     *			the below constants. There are various sizes
     *			provided. These sizes are to allow beans developers
     *			to make a series of different sized icons for a 
     *			bean.
     * <ul>
     * <li> ICON_COLOR_16x16 = 1 </li>
     * <li> ICON_COLOR_32x32 = 2 </li>
     * <li> ICON_MONO_16x16 = 3 </li>
     * <li> ICON_MONO_32x32 = 4 </li>
     * </ul>
     *
     * @return Image	This method will return the image that this bean's 
     *			IbeanInfo is designed to provide. This icon will be
     *			used to show this bean in a variety of situations. If
     *			the value version is not a valid constant or the user 
     *			does not wish to show an icon, then null should be 
     *			returned.
     */
    public Image getIcon(int iconKind)
    {
		// Each BeanInfo icon constant maps to a GIF resource found relative to this class. Any
		// other kind, or a resource loadImage cannot find, yields null.
		if (iconKind==BeanInfo.ICON_MONO_16x16) {
			Image rtrn = loadImage("IMaskIconMono16.gif");
			return(rtrn);
		}
		if (iconKind==BeanInfo.ICON_MONO_32x32) {
			Image rtrn = loadImage("IMaskIconMono32.gif");
			return(rtrn);
		}
		if (iconKind==BeanInfo.ICON_COLOR_16x16) {
			Image rtrn = loadImage("IMaskIconColor16.gif");
			return(rtrn);
		}
		if (iconKind==BeanInfo.ICON_COLOR_32x32) {
			Image rtrn = loadImage("IMaskIconColor32.gif");
			return(rtrn);
		}
		return null;
	}

    /**
     * This method returns an array of PropertyDescriptor objects which
     * identify particular attributes that we support
     * 
     * @return PropertyDescriptor[] This method will return an array of 
     * PropertyDescriptor objects which describe the particular attributes
     * that we support.
     */
	public PropertyDescriptor[] getPropertyDescriptors()
    {
		try {
			// Each descriptor needs matching get/is and set methods on IMask under the standard
			// bean names (for example isBeepOnError and setBeepOnError). If one is absent, an
			// IntrospectionException is thrown and rethrown below as an Error.
			PropertyDescriptor _foreground = new PropertyDescriptor( "foreground", IMask.class);
			PropertyDescriptor _background = new PropertyDescriptor( "background", IMask.class);
			PropertyDescriptor _font = new PropertyDescriptor( "font", IMask.class);
			PropertyDescriptor _maskCharacter = new PropertyDescriptor( "maskCharacter", IMask.class);
			PropertyDescriptor _mask = new PropertyDescriptor( "mask", IMask.class);
			PropertyDescriptor _beepOnError = new PropertyDescriptor( "beepOnError", IMask.class);
			PropertyDescriptor _selectOnFocus = new PropertyDescriptor( "selectOnFocus", IMask.class);
            // Only the mask property gets a custom editor, so builder tools generate its
            // initializer through MaskStringEditor rather than the default String editor.
            _mask.setPropertyEditorClass( MaskStringEditor.class );
			PropertyDescriptor rv[] = {_foreground, _background, _font, _maskCharacter, _mask, _beepOnError, _selectOnFocus};
			// The array holds the same descriptor objects, so marking them bound after it is built
			// still takes effect. Only these four are declared bound; foreground, background and
			// font stay unbound.
			_maskCharacter.setBound(true);
			_mask.setBound(true);
			_beepOnError.setBound(true);
			_selectOnFocus.setBound(true);
			return(rv);
		} catch (IntrospectionException e) {
			// Turning the checked exception into an Error keeps the overridden signature free of a
			// throws clause. The failure surfaces instead of tools silently seeing no properties.
			throw new Error(e.toString());
        }
    }

	/**
	* Returns a list of the EventSetDescriptors representing the types of 
	* events exposed by this component.
	*/
	
	public EventSetDescriptor[] getEventSetDescriptors() {

			try {
				// Each set name follows the standard pattern. For example, "invalidInput" expects
				// addInvalidInputListener and removeInvalidInputListener on IMask, and a
				// single-argument listener method named as given.
				EventSetDescriptor _txt = new EventSetDescriptor( beanClass,
						"text",
						TextListener.class,
						"textValueChanged" );
				EventSetDescriptor _action = new EventSetDescriptor( beanClass,
						"action",
						ActionListener.class,
						"actionPerformed" );
				EventSetDescriptor _invalidInput = new EventSetDescriptor( beanClass,
						"invalidInput",
						InvalidInputListener.class,
						"invalidCharacterEntered" );
				EventSetDescriptor _propertyChange = new EventSetDescriptor( beanClass,
						"propertyChange",
						PropertyChangeListener.class,
						"propertyChange");
				EventSetDescriptor rv[] = {_txt, _action, _invalidInput, _propertyChange};
				return rv;
			} catch (IntrospectionException e) {
				throw new Error(e.toString());
			}

	}

   /**
    * This method returns the BeanDescriptor for the bean that is 
    * applicable for and this instance of the BeanInfo. 
    *
    * @return BeanDescriptor This method should return the BeanDescriptor
    * for this type of beans.
    */
    public BeanDescriptor getBeanDescriptor() 
    {
       try
       {
          BeanDescriptor rtrn = new BeanDescriptor(IMask.class);
          return rtrn;
       }
       catch (MissingResourceException ex)
       {
          System.out.println("Failed in getBeanDescriptor");
          System.exit(0);
       }
       
       return null;
    }
}
