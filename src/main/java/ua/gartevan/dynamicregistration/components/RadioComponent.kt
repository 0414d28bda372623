package ua.gartevan.dynamicregistration.components

import ua.gartevan.dynamicregistration.components.core.UIComponent
import ua.gartevan.dynamicregistration.registrationmodel.Question

/**
 * Компонент Radio
 *
 */
open class RadioComponent() : UIComponent<Question>{

}
