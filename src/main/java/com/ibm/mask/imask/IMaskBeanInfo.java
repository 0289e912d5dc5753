package com.ibm.mask.imask;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.MissingResourceException;

/**
 * A SimpleBeanInfo extension which extends the java.beans.SimpleBeanInfo 
 * class and provides beans with read access to the BeanInfo attributes.
 */
public class IMaskBeanInfo extends SimpleBeanInfo
{

    /**
     * iMaskClass has no initializer of its own, so the value stored into it here during class
     * initialization is kept. Giving it one, even "= null", would run after this line and clear
     * the cache again.
     */
    private static final Class beanClass = (IMaskBeanInfo.iMaskClass == null)
                ? IMaskBeanInfo.iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : IMaskBeanInfo.iMaskClass;
    /**
     * These are lazily filled caches for classes looked up by name. Each is loaded on first use
     * through loadClass and reused after that.
     */
    static Class actionListenerClass;
    static Class propertyChangeListenerClass;
    static Class invalidInputListenerClass;
    static Class textListenerClass;
    static Class maskStringEditorClass;
    static Class iMaskClass;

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
			PropertyDescriptor _foreground = new PropertyDescriptor( "foreground", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));
			PropertyDescriptor _background = new PropertyDescriptor( "background", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));
			PropertyDescriptor _font = new PropertyDescriptor( "font", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));
			PropertyDescriptor _maskCharacter = new PropertyDescriptor( "maskCharacter", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));  
			PropertyDescriptor _mask = new PropertyDescriptor( "mask", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));  
			PropertyDescriptor _beepOnError = new PropertyDescriptor( "beepOnError", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));  
			PropertyDescriptor _selectOnFocus = new PropertyDescriptor( "selectOnFocus", ((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
                : 	iMaskClass ));  
            // Only the mask property gets a custom editor, so builder tools generate its
            // initializer through MaskStringEditor rather than the default String editor.
            _mask.setPropertyEditorClass( ((maskStringEditorClass == null)
                ?	maskStringEditorClass = loadClass(
                		"com.ibm.mask.imask.MaskStringEditor")
                :	maskStringEditorClass) );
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
						((textListenerClass == null)
							?	textListenerClass = loadClass("java.awt.event.TextListener")
							:	textListenerClass),
						"textValueChanged" );
				EventSetDescriptor _action = new EventSetDescriptor( beanClass,
						"action",
						((actionListenerClass == null)
							?	actionListenerClass = loadClass("java.awt.event.ActionListener")
							:	actionListenerClass),
						"actionPerformed" );
				EventSetDescriptor _invalidInput = new EventSetDescriptor( beanClass,
						"invalidInput",
						((invalidInputListenerClass == null)
							?	invalidInputListenerClass = loadClass( "com.ibm.mask.imask.InvalidInputListener")
							:	invalidInputListenerClass),
						"invalidCharacterEntered" );
				EventSetDescriptor _propertyChange = new EventSetDescriptor( beanClass,
						"propertyChange",
						((propertyChangeListenerClass == null )
							?	propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")
							:	propertyChangeListenerClass),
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
          BeanDescriptor rtrn = new BeanDescriptor(((iMaskClass == null)
                ?	iMaskClass = loadClass("com.ibm.mask.imask.IMask")
	                : 	iMaskClass ));
          return rtrn;
       }
       catch (MissingResourceException ex)
       {
          System.out.println("Failed in getBeanDescriptor");
          System.exit(0);
       }
       
       return null;
    }

	/**
	 * The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError, so this can be
	 * called inside field initializers and conditional expressions.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
