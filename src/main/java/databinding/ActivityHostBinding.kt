package databinding

/** The host's binding under the name HostActivity imports. */
typealias ActivityHostBinding = app.databinding.ActivityHostBinding
